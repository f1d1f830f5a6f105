// Stand-in for DivKit's obfuscated component holder: f.a lazily gives the raw-JSON repository.
package l8;

public class ComponentHolder {
    public final Values f;

    public ComponentHolder(ya.JsonRepository repository) {
        f = new Values(kotlin.LazyKt.lazyOf(repository));
    }

    public static class Values {
        public final kotlin.Lazy<Object> a;

        public Values(kotlin.Lazy<Object> a) {
            this.a = a;
        }
    }
}
