// Stands in for firebase-encoders' DataEncoder (not served): turns an object into text.
package encoding;

public interface DataEncoder {
    String encode(Object value);
}
