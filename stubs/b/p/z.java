// Stand-in for androidx.lifecycle's ViewModelProvider.Factory.
package b.p;

public interface z {
    <T extends x> T a(Class<T> modelClass);
}
