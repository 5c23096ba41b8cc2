/*
 * Empty factory type passed to LoaderFactory.build.
 */
package loaders;

public class MultiLoaderFactory {
}
