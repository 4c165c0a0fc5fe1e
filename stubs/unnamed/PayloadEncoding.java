// Stand-in for Google datatransport's payload encoding (not served).
package unnamed;

public class PayloadEncoding {
}
