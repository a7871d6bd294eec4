// Stand-in for androidx.viewbinding (not served here): the member that the app's binding classes use.
package androidx.viewbinding;

import android.view.View;

public interface ViewBinding {
    View getRoot();
}
