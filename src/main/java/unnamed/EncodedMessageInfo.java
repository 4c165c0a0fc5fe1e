/*
 * Holds a message's default instance, layout string and object table. It decodes a flags value
 * from the start of the layout string, and getSyntax reads that value.
 */
package unnamed;

public final class EncodedMessageInfo implements MessageLayout {

    public final ProtoMessage defaultInstance;
    public final String layoutString;
    public final Object[] objects;
    public final int flags;

    public EncodedMessageInfo(ProtoMessage defaultInstance, String layoutString, Object[] objects) {
        this.defaultInstance = defaultInstance;
        this.layoutString = layoutString;
        this.objects = objects;
        char firstChar = layoutString.charAt(0);
        // A first char below 0xD800 is the whole flags value.
        if (firstChar < 0xD800) {
            this.flags = firstChar;
            return;
        }

        // chars at or above 0xD800 carry the flags in 13-bit chunks
        int value = firstChar & 0x1FFF;
        int shift = 13;

        int index = 1;
        char currentChar;

        while (true) {
            currentChar = layoutString.charAt(index++);
            if (currentChar < 0xD800) {
                break;
            }
            value |= (currentChar & 0x1FFF) << shift;
            shift += 13;
        }

        // For example, the chars 0xD801, 0x0002 give value 1 and shift 13, then 1 | (2 << 13) =
        // 16385. The ending char below 0xD800 supplies the highest bits.
        this.flags = value | (currentChar << shift);
    }

    public final ProtoMessage getDefaultInstance() {
        return this.defaultInstance;
    }

    public final int getSyntax() {
        // Bit 0 is checked before bit 2: flags 5 give 1, flags 4 give 3, and flags 0 give 2.
        return (this.flags & 1) != 0
                ? 1
                : (this.flags & 4) == 4
                ? 3
                : 2;
    }

    public final String getLayoutString() {
        return this.layoutString;
    }

    public final Object[] getObjects() {
        return this.objects;
    }
}
