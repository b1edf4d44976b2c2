/*
 * Converts UBB markup read from a Reader into events on sink: document start, text slices, open
 * tags with an optional value, close tags and document end. parse first reads all input into one
 * growing array. It then runs a two-state scanner over that array. Text state collapses whitespace
 * and decodes & entities. Tag state, entered after '[', recognises [name], [name=value] and
 * [/name], and falls back to emitting the bracket as text. parse does not reset pos, limit or the
 * whitespace flags.
 */
package unnamed;

import java.io.EOFException;
import java.io.IOException;
import java.io.Reader;

public final class UbbParser {
    /**
     * One-character text slice emitted in place of a collapsed whitespace run.
     */
    private static final char[] SPACE = {' '};
    private int pos = 0;
    private int limit = 0;
    // 下一段输出前是否需要先补一个空格
    private boolean pendingSpace;
    // 是否把连续的空白输出为一个空格，否则丢弃空白
    private boolean spaceSensitive = true;
    // 0：读取文本；1：读到 [ 之后识别 tag
    // 只有合法的 tag 才有 tagId，否则直接当作 text 输出
    private int state = 0;
    /**
     * Holds the whole input. It is replaced by a larger array while reading, so the spans built on
     * it are recreated afterwards.
     */
    private char[] input = new char[1 << 16];
    private ScanBuffer tagSpan = new ScanBuffer(input);
    private ScanBuffer valueSpan = new ScanBuffer(input);
    /**
     * Separate growable buffer for entity-decoded characters, which cannot be sliced from input.
     * It is only appended to and never reset, and each decoded run is addressed from its own start
     * offset.
     */
    private ScanBuffer textSpan = new ScanBuffer();
    public ContentHandler sink;

    public final void parse(Reader reader) throws IOException {
        while (true) {
            // Leaves one slot past limit unused, so reads at input[limit], such as the semicolon
            // checks in readEntity, stay inside the array.
            int avail = input.length - limit - 1;
            int nread = reader.read(input, limit, avail);
            if (nread < 0) {
                break;
            }
            limit += nread;
            // A read that fills the space completely doubles the array. With 65536 chars, 65535
            // are requested; if all of them arrive, the array grows to 131072 before the next
            // read.
            if (nread == avail) {
                char[] newInput = new char[input.length << 1];
                System.arraycopy(input, 0, newInput, 0, limit);
                input = newInput;
            }
        }
        // Rebuilt because the spans created at construction may still point at the array that was
        // replaced.
        tagSpan = new ScanBuffer(input);
        valueSpan = new ScanBuffer(input);

        sink.onDocumentStart();
        // The finally block still delivers onDocumentEnd when parsing stops with an EOFException.
        try {
            while (true) {
                if (state == 0) {
                    if (pos < limit) {
                        char c = input[pos];
                        if (c == '[') {
                            // 进入 tag 状态一，包括可能的词法不合法做普通 text 处理
                            pos++;
                            state = 1;
                        } else if (c == '&') {
                            pos++;
                            // Marks where this run's decoded text begins inside textSpan's buffer.
                            int regionStart = textSpan.end;
                            while (true) {
                                int code = readEntity();
                                // On failure, the text decoded so far is flushed first. Then the
                                // '&' just before pos is emitted as literal text. readEntity has
                                // already rewound pos to the character after it, which is scanned
                                // as ordinary text next.
                                if (code < 0) {
                                    if (pendingSpace) {
                                        sink.onText(SPACE, 0, 1);
                                        pendingSpace = false;
                                    }
                                    if (textSpan.end - regionStart > 0) {
                                        sink.onText(textSpan.buffer, regionStart, textSpan.end - regionStart);
                                    }
                                    regionStart = textSpan.end;
                                    sink.onText(input, pos - 1, 1);
                                    break;
                                } else {
                                    // 追加字符，缓冲区满时扩容一倍
                                    ScanBuffer span = textSpan;
                                    // A valid code point becomes one char, or a surrogate pair
                                    // above U+FFFF; any other value is cast to a single char.
                                    char[] chars = Character.isValidCodePoint(code) ? Character.toChars(code) : new char[] {(char) code};
                                    for (char ch : chars) {
                                    if (span.end == span.buffer.length) {
                                        int newLength = span.buffer.length * 2;
                                        if (span.buffer.length < newLength) {
                                            char[] newBuffer = new char[newLength];
                                            System.arraycopy(span.buffer, span.start, newBuffer, 0, span.end - span.start);
                                            span.end -= span.start;
                                            span.start = 0;
                                            span.buffer = newBuffer;
                                        }
                                    }
                                    span.buffer[span.end++] = ch;
                                    }
                                    // Back-to-back entities such as "&amp;&lt;" are decoded in one
                                    // run and reach the sink as a single text event.
                                    if (pos < limit && input[pos] == '&') {
                                        pos++;
                                    } else {
                                        break;
                                    }
                                }
                            }
                            // A run that decoded without failure is emitted once, after any
                            // pending space.
                            if (textSpan.end - regionStart > 0) {
                                if (pendingSpace) {
                                    sink.onText(SPACE, 0, 1);
                                    pendingSpace = false;
                                }
                                sink.onText(textSpan.buffer, regionStart, textSpan.end - regionStart);
                            }
                        } else {
                            // Plain text: slices of input are emitted directly, split at
                            // whitespace and stopping before the next '[' or '&'.
                            int regionStart = pos;
                            while (pos < limit) {
                                char ch = input[pos++];
                                if (ch == '[' || ch == '&') {
                                    // 遇到 [ 或 &，交给下一轮处理
                                    pos--;
                                    break;
                                }
                                // Text before the whitespace is flushed and the rest of the
                                // whitespace run is skipped. If space-sensitive, one pending space
                                // replaces the run, so "a  b" reaches the sink as "a", " ", "b".
                                if (isWhitespace(ch)) {
                                    if (pos - 1 > regionStart) {
                                        if (pendingSpace) {
                                            sink.onText(SPACE, 0, 1);
                                            pendingSpace = false;
                                        }
                                        sink.onText(input, regionStart, pos - regionStart - 1);
                                    }
                                    // Outside p and li, whitespace is dropped instead; a space
                                    // that was already pending stays pending.
                                    if (spaceSensitive) {
                                        pendingSpace = true;
                                    }
                                    while (pos < limit && isWhitespace(input[pos])) {
                                        pos++;
                                    }
                                    regionStart = pos;
                                }
                            }
                            // A trailing whitespace run leaves pendingSpace set. The space is
                            // written only if more text follows or, while space-sensitive, a tag
                            // follows.
                            if (pos > regionStart) {
                                if (pendingSpace) {
                                    sink.onText(SPACE, 0, 1);
                                    pendingSpace = false;
                                }
                                sink.onText(input, regionStart, pos - regionStart);
                            }
                        }
                    } else {
                        break;
                    }
                } else if (state == 1) { // 状态一：[ 之后，识别开始或结束 tag，不合法时按文本输出
                    // A '[' as the last input character ends parsing with EOFException, after
                    // onDocumentEnd has run.
                    if (pos >= limit) {
                        throw new EOFException();
                    }
                    if (input[pos] == '/') {
                        // 结束 tag，不合法时把 [/ 当作文本输出
                        int regionStart;
                        pos++;
                        // The pending space is written before the tag event, so it stays on the
                        // outer side of the tag boundary.
                        if (spaceSensitive) {
                            if (pendingSpace) {
                                sink.onText(SPACE, 0, 1);
                                pendingSpace = false;
                            }
                        }
                        regionStart = pos;
                        skipTagName();
                        // With no name after '[/', those two characters become text and scanning
                        // resumes right after them.
                        if (tagSpan.start == tagSpan.end) {
                            sink.onText(input, regionStart - 2, 2);
                        } else {
                            int tagId = UbbTags.tagIdOf(tagSpan);
                            // An unknown name, or no ']' right after the name, also emits '[/'.
                            // pos is rewound to the name, so the name is read again as text.
                            if (tagId == -1 || pos >= limit || input[pos] != ']') {
                                sink.onText(input, regionStart - 2, 2);
                                pos = regionStart;
                            } else {
                                // Any valid close tag turns whitespace preservation back on.
                                spaceSensitive = true;
                                sink.onCloseTag(tagId);
                                pos++;
                            }
                        }


                    } else {
                        // 开始 tag，不合法时只输出 [ 并回退
                        int regionStart;
                        if (spaceSensitive) {
                            if (pendingSpace) {
                                sink.onText(SPACE, 0, 1);
                                pendingSpace = false;
                            }
                        }
                        regionStart = pos;
                        skipTagName();
                        if (tagSpan.end == tagSpan.start) {
                            // Only '[' is emitted; pos is already on the non-name character that
                            // followed it.
                            sink.onText(input, regionStart - 1, 1);
                        } else {
                            int tagId = UbbTags.tagIdOf(tagSpan);
                            // pos >= limit means the name ran to the end of input, with no '=' or
                            // ']' after it.
                            if (tagId == -1 || pos >= limit) {
                                sink.onText(input, regionStart - 1, 1);
                                pos = regionStart;
                            } else {
                                // For [size=14] the value is "14". The increment that follows
                                // steps over ']', or past limit if the value ran to the end of
                                // input.
                                if (input[pos] == '=') {
                                    pos++;
                                    readTagValue();
                                    String value = valueSpan.toString();
                                    sink.onOpenTag(UbbTags.tagName(tagId), tagId, value);
                                    pos++;
                                    onBlockTag(tagId);
                                } else if (input[pos] == ']') {
                                    sink.onOpenTag(UbbTags.tagName(tagId), tagId, null);
                                    pos++;
                                    onBlockTag(tagId);
                                } else {
                                    // Any other character after a valid name, as in [b x], turns
                                    // the '[' into plain text, and the name is scanned again.
                                    sink.onText(input, regionStart - 1, 1);
                                    pos = regionStart;
                                }
                            }
                        }
                    }
                    // Each pass through state 1 handles exactly one bracket, then returns to text
                    // state.
                    state = 0;
                }
            }
        } finally {
            sink.onDocumentEnd();
        }
    }

    // 读取 & 之后的实体，返回字符码；不合法时回退并返回 -1
    private int readEntity() {
        // pos starts just after '&', and every failure rewinds it to regionStart so the caller can
        // emit the '&' alone.
        int regionStart = pos;
        int code;
        while (pos != limit) {
            char ch = input[pos++];
            int nameLen;
            if (ch == ';') {
                // '&;' with an empty name is rejected.
                if (pos - regionStart < 2) {
                    pos = regionStart;
                    return -1;
                }
                nameLen = pos - regionStart - 1;
            } else {
                // A name runs over letters, digits and '#'. The first other character ends it, and
                // pos steps back onto that character so it is scanned as text.
                if (isAlphanumeric(ch) || ch == '#') {
                    continue;
                }
                nameLen = pos - regionStart - 1;
                pos--;
            }
            // &#123;
            if (input[regionStart] == '#') {
                try {
                    // Numeric forms recount their digits from the start instead of using nameLen.
                    // So &#65x; stops after 65, yields 65, and leaves "x;" to be scanned as text.
                    if (input[regionStart + 1] == 'x') {
                        // 16进制
                        int hexLen = 0;
                        for (int i = regionStart + 2; i < limit && (input[i] >= '0' && input[i] <= '9'
                                || input[i] >= 'A' && input[i] <= 'F' || input[i] >= 'a' && input[i] <= 'f'); i++) {
                            hexLen++;
                        }
                        // pos lands after the hex digits, and a ';' right after them is consumed
                        // if present, so the terminator is optional.
                        pos = regionStart + hexLen + 2;
                        if (input[pos] == ';') {
                            pos++;
                        }
                        code = HexDigitParser.parseHex(input, regionStart + 2, hexLen);
                    } else {
                        // 十进制
                        int decLen = 0;
                        for (int i = regionStart + 1; i < limit && input[i] >= '0' && input[i] <= '9'; i++) {
                            decLen++;
                        }
                        pos = regionStart + decLen + 1;
                        if (input[pos] == ';') {
                            pos++;
                        }
                        code = HexDigitParser.parseDecimal(input, regionStart + 1, decLen);
                    }
                    // A fixed set of codes between 130 and 159 is replaced by other code points;
                    // every other value passes through unchanged.
                    switch (code) {
                        case 130:
                            code = 8218;
                            break;
                        case 131:
                            code = 402;
                            break;
                        case 132:
                            code = 8222;
                            break;
                        case 133:
                            code = 8230;
                            break;
                        case 134:
                            code = 8224;
                            break;
                        case 135:
                            code = 8225;
                            break;
                        case 136:
                            code = 710;
                            break;
                        case 137:
                            code = 8240;
                            break;
                        case 138:
                            code = 352;
                            break;
                        case 139:
                            code = 8249;
                            break;
                        case 140:
                            code = 338;
                            break;
                        case 145:
                            code = 8216;
                            break;
                        case 146:
                            code = 8217;
                            break;
                        case 147:
                            code = 8220;
                            break;
                        case 148:
                            code = 8221;
                            break;
                        case 149:
                            code = 8226;
                            break;
                        case 150:
                            code = 8211;
                            break;
                        case 151:
                            code = 8212;
                            break;
                        case 152:
                            code = 732;
                            break;
                        case 153:
                            code = 8482;
                            break;
                        case 154:
                            code = 353;
                            break;
                        case 155:
                            code = 8250;
                            break;
                        case 156:
                            code = 339;
                            break;
                        case 159:
                            code = 376;
                            break;
                    }
                } catch (Exception e) {
                    // Any exception while converting the digits rewinds to the name start and
                    // reports failure.
                    pos = regionStart;
                    code = -1;
                }
            } else {
                // Named entity: the whole name is first looked up exactly as written.
                String entity = new String(input, regionStart, nameLen);
                code = HtmlEntities.getCharForEntity(entity);
                if (code == -1) {
                    // 尝试不带分号的最长前缀（最多 8 个字符）
                    int cutLen = nameLen >= 8 ? 8 : nameLen;
                    while (cutLen > 0) {
                        // Shorter prefixes are tried in turn: for &ampx the lookups are "ampx",
                        // then "amp", and so on. A hit leaves pos after the prefix, so the
                        // remaining letters become text.
                        entity = new String(input, regionStart, cutLen);
                        code = HtmlEntities.getCharForEntityNoSemicolon(entity);
                        if (code != -1) {
                            pos = regionStart + cutLen;
                            return code;
                        }
                        cutLen--;
                    }
                    pos = regionStart;
                    return -1;
                }
                // A name that is found but written without ';' is accepted only if it is also
                // valid without a semicolon.
                if (pos > 0 && input[pos - 1] != ';' && HtmlEntities.getCharForEntityNoSemicolon(entity) == -1) {
                    pos = regionStart;
                    code = -1;
                }
            }
            return code;
        }
        // Input ended inside the name, e.g. a trailing "&amp" with nothing after it.
        pos = regionStart;
        code = -1;
        return code;
    }

    private void onBlockTag(int tagId) {
        // 进入 p、li 后保留空白，进入 ul、ol 后忽略空白
        if (tagId == UbbTags.TAG_P || tagId == UbbTags.TAG_LI) {
            spaceSensitive = true;
        } else if (!UbbTags.isInlineTag(tagId)) {
            spaceSensitive = false;
        }
    }

    /**
     * Records the run of letters and digits at pos as tagSpan; an empty span means there is no
     * name.
     */
    private void skipTagName() {
        tagSpan.start = pos;
        tagSpan.end = pos;
        if (pos != limit) {
            while (pos < limit && isAlphanumeric(input[pos])) {
                pos++;
            }
            tagSpan.end = pos;
        }
    }

    /**
     * The value runs up to the next ']' or the end of input and may be empty; pos is left on the
     * ']'.
     */
    private void readTagValue() {
        valueSpan.start = pos;
        valueSpan.end = pos;
        while (pos < limit && input[pos] != ']') {
            pos++;
        }
        valueSpan.end = pos;
    }

    private static boolean isWhitespace(char ch) {
        // Whitespace here is chars 9 to 13 and 28 to 32, which includes the ASCII space.
        return ch >= '\t' && ch <= '\r' || ch >= 0x1c && ch <= ' ';
    }

    private static boolean isAlphanumeric(char ch) {
        return ch >= 'a' && ch <= 'z' || ch >= 'A' && ch <= 'Z' || ch >= '0' && ch <= '9';
    }
}
