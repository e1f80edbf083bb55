package unnamed;

/**
 * An object ObjectPool can hold (Glide keeps its own such interface package-private).
 */
interface Poolable {
}
