/*
 * Lists the network kinds the connectivity monitor can report.
 */
package connectivity

enum class NetworkType { Unknown, Wifi, Cellular }
