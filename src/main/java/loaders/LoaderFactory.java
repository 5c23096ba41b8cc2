/*
 * Builds a ModelLoader, given the multi-loader factory.
 */
package loaders;

public interface LoaderFactory {
    ModelLoader build(MultiLoaderFactory factory);
}
