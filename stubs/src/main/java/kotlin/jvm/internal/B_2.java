/*
 * Shrinker's name for one of kotlin.jvm.internal.Ref's holders (Ref.ObjectRef: a no-argument
 * holder a compiled lambda captures, here the drag gesture's over-slop); it adds nothing to it.
 */
package kotlin.jvm.internal;

public final class B_2 {
    public Object element;
}
