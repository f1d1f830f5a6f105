// Stand-in for the UI library's observer list.
package g8;

import java.util.ArrayList;

public class ObserverList extends ArrayList<Object> {}
