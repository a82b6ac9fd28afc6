// Stand-in for androidx.lifecycle's ViewModelProvider.OnRequeryFactory: told when a view model is reused.
package b.p;

public class c0 {
    public void b(x viewModel) {
    }
}
