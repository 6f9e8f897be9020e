/*
 * Holds one mutable token string that callers may replace in place.
 */
package cn.weldato.invoiceexperts.model

class AuthToken(var token: String)
