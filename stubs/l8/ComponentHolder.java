// Stand-in for DivKit's obfuscated component holder: storedValues.repository lazily gives the raw-JSON repository.
package l8;

public class ComponentHolder {
    public final Values storedValues;

    public ComponentHolder(ya.JsonRepository repository) {
        storedValues = new Values(kotlin.LazyKt.lazyOf(repository));
    }

    public static class Values {
        public final kotlin.Lazy<Object> repository;

        public Values(kotlin.Lazy<Object> repository) {
            this.repository = repository;
        }
    }
}
