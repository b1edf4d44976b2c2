package unnamed;

abstract class Base64Buffer {
    /**
     * Decode allocates this larger than needed, then trims it to size.
     */
    public byte[] buffer;
    /**
     * Number of valid bytes in {@code buffer}.
     */
    public int size;
}
