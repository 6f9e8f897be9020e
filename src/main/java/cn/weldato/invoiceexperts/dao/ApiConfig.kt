package cn.weldato.invoiceexperts.dao

/**
 * Where the server is: the system property "api.base.url" names it, a server on this machine is
 * the default. Read once, when ApiClient is first built.
 */
object ApiConfig {

    const val BASE_URL_PROPERTY = "api.base.url"

    /**
     * Without the property, every request goes to port 8080 on this machine.
     */
    fun baseUrl(): String = System.getProperty(BASE_URL_PROPERTY, "http://127.0.0.1:8080/")
}
