/*
 * Reads a whole input stream as text and wraps it, with a context built from the config's
 * settings, in an already completed result.
 */
package unnamed;

import java.io.InputStream;
import java.io.InputStreamReader;

public final class JsonStreamParser implements ResultTransform {

    public final ParserConfig config;

    public JsonStreamParser(ParserConfig config) {
        this.config = config;
    }

    @Override
    public final ResultFuture apply(Object obj) throws ParsingException {
        // The argument must be an InputStream, or a ClassCastException is thrown. The reader uses
        // the platform's default charset.
        InputStream inputStream = (InputStream) obj;
        return CommonUtils.immediateResult(new ParseResult(new ParseContext(this.config.settings), ReaderUtils.read(new InputStreamReader(inputStream))));
    }
}
