/*
 * Implements CategoryCardListener with onSuccess and onFailure bodies that are both empty. The
 * GenreFragment argument is ignored.
 */
package app.genre.callback;

import com.elrenix.app.ui.genre.GenreFragment;

import app.core.main.widget.ActionHelper;

public class GenreEmptyCallback implements ActionHelper.CategoryCardListener {
    public GenreEmptyCallback(GenreFragment genreFragment) {
    }

    @Override
    public void onSuccess() {

    }

    @Override
    public void onFailure() {
    }
}
