// Stand-in for the picture-selector SDK's result listener (called listener.Order by its caller).
package listener;

import java.util.ArrayList;

public interface Order<T> {
  void onResult(ArrayList<T> result);

  void onCancel();
}
