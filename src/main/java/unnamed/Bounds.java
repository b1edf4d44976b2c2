/*
 * An axis-aligned rectangle stored as left, top, width and height, compared and hashed by value.
 */
package unnamed;

public final class Bounds {
    float left;
    public float top;
    public float width;
    public float height;
    public Bounds() { }
    public Bounds(float left, float top, float width, float height) {
        this.left = left;
        this.top = top;
        this.width = width;
        this.height = height;
    }

    /**
     * Whether the given point lies inside this bounds.
     */
    public final boolean contains(float x, float y) {
        // The test is half-open: for Bounds(0, 0, 10, 10), the point (0, 0) is inside but (10, 5)
        // is not.
        return x >= left && y >= top
                && x < left + width && y < top + height;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        } else if (!(object instanceof Bounds)) {
            return false;
        } else {
            Bounds o = (Bounds)object;
            // Float.compare makes NaN equal to NaN and 0.0 unequal to -0.0.
            return Float.compare(left, o.left) == 0 &&
                    Float.compare(top, o.top) == 0 &&
                    Float.compare(width, o.width) == 0 &&
                    Float.compare(height, o.height) == 0;
        }
    }

    @Override
    public final int hashCode() {
        // The hash is mixed in float arithmetic and then truncated to int, so equal bounds always
        // hash alike.
        return (int) ((((527.0F + left) * 31.0F + top) * 31.0F + width) * 31.0F + height);
    }
}
