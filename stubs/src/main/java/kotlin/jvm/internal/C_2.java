/* Stand-in for the shrinker's kotlin.jvm.internal.Ref.ObjectRef (C_2): a captured local's holder, a = its element. */
package kotlin.jvm.internal;

public final class C_2 {
    public Object a;
}
