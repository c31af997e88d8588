package common;

/** Holds a reference to an object (its owner) together with a kind tag telling what it holds. */
public final class ObjectHolder {
    public Object target;
    public final int kind;

    public ObjectHolder(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }
}
