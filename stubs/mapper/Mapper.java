// Stands in for the image loader's mapper, which turns data into another form.
package mapper;

public interface Mapper {
    boolean handles(Object data);

    Object map(Object data);
}
