/*
 * Turns a value of type T into a String.
 */
package unnamed;

public interface Converter<T> {
    public String convert(T t);
}
