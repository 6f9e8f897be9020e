/*
 * Models a paged list of invoice records as immutable data classes. RspInvoices holds a page value
 * and a list of InvocieList entries, and each entry wraps one Invoice header, several Int? flags,
 * some text fields and a list of InvoiceDetail rows. Every property is nullable and has no
 * default, so each constructor argument must be passed and readers must null-check at every level,
 * as in invocie_list?.firstOrNull()?.invoice?.fphm. The classes have no logic beyond the members
 * generated for data classes.
 */
package cn.weldato.invoiceexperts.dao.bean.rsp.data

import java.io.Serializable

/**
 * RspInvoices does not implement Serializable, so only the nested entry types can be written with
 * Java serialization; page may be null even when the list is present.
 */
data class RspInvoices(
        val page:Int?,
        val invocie_list: List<InvocieList>?
) {

    /**
     * Nested without inner, so an instance keeps no reference to an enclosing RspInvoices and can
     * be serialized alone; this also needs the runtime List in invoice_detail to be serializable.
     */
    data class InvocieList(
            val invoice: Invoice?,
            val is_einvoice: Int?,
            val is_special: Int?,
            val same_company: Int?,
            val reason: String?,
            val same_tax: Int?,
            val invoice_type: String?,
            val message: String?,
            val message2: String?,
            val invoice_detail: List<InvoiceDetail>?
    ): Serializable {

        /**
         * Only id and is_save are Int?; every other property is a String?, so any value used as a
         * number has to be parsed, allowing for null or malformed text. Generated equals and
         * hashCode use all of these properties, so two records with the same id but one differing
         * field are unequal.
         */
        data class Invoice(
                val bz: String?,
                val cd: String?,
                val user_name: String?,
                val check_id: String?,
                val check_log: String?,
                val cpybz: String?,
                val cjfy: String?,
                val cjhm: String?,
                val scdz: String?,
                val jydz: String?,
                val cllx: String?,
                val scyhzh: String?,
                val jyyhzh: String?,
                val content: String?,
                val cpxh: String?,
                val jydh: String?,
                val scdh: String?,
                val cgsmc: String?,
                val create_time: String?,
                val cycs: String?,
                val dh: String?,
                val dw: String?,
                val dz: String?,
                val fdjhm: String?,
                val fpdm: String?,
                val fphm: String?,
                val fpzl: String?,
                val gfdzdh: String?,
                val gfdz: String?,
                val gfmc: String?,
                val gfdw: String?,
                val gfsbh: String?,
                val gfhm: String?,
                val gfyhzh: String?,
                val gfdh: String?,
                val ghdw: String?,
                val hgzs: String?,
                val id: Int?,
                val is_save: Int?,
                val je: String?,
                val cjhj: String?,
                val jkzmsh: String?,
                val sjdh: String?,
                val jqbh: String?,
                val jshj: String?,
                val jym: String?,
                val khyh: String?,
                val kprq: String?,
                val lslbz: String?,
                val nsrsbh: String?,
                val open_id: String?,
                val se: String?,
                val sfxq: String?,
                val sfzhm: String?,
                val skph: String?,
                val status_code: String?,
                val swjg_dm: String?,
                val swjg_mc: String?,
                val title: String?,
                val txfbz: String?,
                val user_id: String?,
                val wspzhm: String?,
                val xcrs: String?,
                val xfdzdh: String?,
                val xfdz: String?,
                val xfhm: String?,
                val djzh: String?,
                val scsbh: String?,
                val jysbh: String?,
                val xfmc: String?,
                val xfdw: String?,
                val cpzh: String?,
                val scmc: String?,
                val jydw: String?,
                val xfsbh: String?,
                val xfyhzh: String?,
                val xfdh: String?,
                val xhdwmc: String?,
                val zfbz: String?,
                val zh: String?,
                val zzsse: String?,
                val zzssl: String?
        ):Serializable

        /**
         * Both id and invoice_id are String? here while Invoice.id is Int?, so matching a row to
         * its header needs a conversion, for example invoice_id "42" against id 42.
         */
        data class InvoiceDetail(
                val cph: String?,
                val cllx: String?,
                val create_time: String?,
                val dj: String?,
                val dw: String?,
                val fyxm: String?,
                val ggxh: String?,
                val hwmc: String?,
                val id: String?,
                val invoice_id: String?,
                val je: String?,
                val lx: String?,
                val se: String?,
                val sl: String?,
                val slv: String?,
                val txrqq: String?,
                val txrqz: String?,
                val content: String?
        ):Serializable
    }
}
