/*
 * Package-private generic class with no state and a no-argument constructor.
 */
package io.togoto.imagezoomcrop;

class ApplicationTestCase<T> {
    public ApplicationTestCase() {
    }
}
