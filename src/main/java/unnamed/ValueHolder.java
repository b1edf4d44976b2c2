/*
 * Holds one mutable int that callers can share and change by reference.
 */
package unnamed;

public final class ValueHolder
{
    public int value = 2;

    public ValueHolder(int value)
    {
        this.value = value;
    }
}
