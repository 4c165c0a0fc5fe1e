// Stand-in for a Play Core internal (shrunk copy; not served under this name).
package unnamed;

import java.security.MessageDigest;

public interface DigestSource {
    long size();

    void updateDigests(MessageDigest[] digests, long offset, int length);
}
