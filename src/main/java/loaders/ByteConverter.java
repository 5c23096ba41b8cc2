/*
 * Converts bytes into data of the class reported by getDataClass.
 */
package loaders;

public interface ByteConverter {
    Class getDataClass();

    Object convert(byte[] bytes);
}
