// Stand-in for ExoPlayer's obfuscated ParserException.
package f4;

import java.io.IOException;

public class x1_2 extends IOException {
}
