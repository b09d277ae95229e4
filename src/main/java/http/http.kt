package http

import java.security.cert.Certificate
import okhttp3.CipherSuite
import okhttp3.Handshake
import okhttp3.TlsVersion

/**
 * A handshake over [tlsVersion] and [cipherSuite] with the local certificates and the peer's, which
 * [peerCertificates] gives as a list of certificates.
 */
@Suppress("UNCHECKED_CAST")
fun HandshakeInfo(
    tlsVersion: TlsVersion,
    cipherSuite: CipherSuite,
    localCertificates: List<Certificate>,
    peerCertificates: () -> Any?,
): Handshake = Handshake.get(tlsVersion, cipherSuite, peerCertificates() as List<Certificate>, localCertificates)

