// Stand-in for the UI library's observer list.
package g8;

import java.util.ArrayList;

public class i0_2 extends ArrayList<Object> {}
