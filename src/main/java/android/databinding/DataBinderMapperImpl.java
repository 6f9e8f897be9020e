/*
 * Sends data binding's layout lookups to the app module's mapper through addMapper.
 */
package android.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new cn.weldato.invoiceexperts.DataBinderMapperImpl());
  }
}
