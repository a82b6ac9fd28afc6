// Stand-in for androidx.lifecycle's ViewModelProvider.KeyedFactory.
package b.p;

public abstract class a0 implements z {
    public abstract <T extends x> T c(String key, Class<T> modelClass);
}
