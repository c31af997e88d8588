/*
 * Reads lines and matches options against a buffer built from linked segments. readUtf8Line takes
 * the text before a known newline offset and skips the line terminator. select walks a trie packed
 * into an int array against the buffer's leading bytes and never calls skip. HEX_BYTES holds the
 * sixteen lowercase hex digits as bytes, encoded once when the class loads.
 */
package app.codec;

import e4.f_2;
import e4.n_2;
import e4.s_2;
import v3.h_2;

public abstract class BufferUtils {
    public static final byte[] HEX_BYTES;

    static {
        byte[] bytes = "0123456789abcdef".getBytes(C3.a_2.a);
        h_2.d(bytes, "this as java.lang.String).getBytes(charset)");
        HEX_BYTES = bytes;
    }

    /** 读取 newline 之前的内容，并跳过 \n 或 \r\n */
    public static final String readUtf8Line(f_2 buffer, long newline) {
        h_2.e(buffer, "<this>");
        String string;
        // A newline at offset 0 has no byte before it. Otherwise a byte 13 (carriage return) just
        // before the newline means the line ends in \r\n, so newline - 1 is passed for the text
        // and two bytes are skipped.
        if (newline > 0 && buffer.r(newline - 1) == 13) {
            string = buffer.C(newline - 1, C3.a_2.a);
            buffer.skip(2L);
        } else {
            string = buffer.C(newline, C3.a_2.a);
            buffer.skip(1L);
        }
        return string;
    }

    /** 按 options 的前缀树匹配 buffer 开头的字节，返回匹配到的选项下标 */
    public static final int select(f_2 buffer, n_2 options, boolean selectTruncated) {
        int currentByte;
        int nextStep;
        h_2.e(buffer, "<this>");
        h_2.e(options, "options");
        // An empty buffer has no head segment. The result is -2 when the caller asked to detect
        // truncation, and -1 otherwise.
        s_2 head = buffer.b;
        if (head == null) {
            return selectTruncated ? -2 : -1;
        }
        int[] trie = options.f;
        byte[] data = head.a;
        int pos = head.b;
        int limit = head.c;
        int triePos = 0;
        // Holds the last option whose bytes all matched. It is returned when a longer match then
        // fails.
        int prefixIndex = -1;
        s_2 segment = head;
        loop0: while (true) {
            // Each trie node starts with two ints: a count and the option index that ends at this
            // node, or -1 if none. A negative count marks a scan node and a positive count marks a
            // select node.
            int prefixPos = triePos + 1;
            int scanOrSelect = trie[triePos];
            triePos += 2;
            int possiblePrefixIndex = trie[prefixPos];
            if (possiblePrefixIndex != -1) {
                prefixIndex = possiblePrefixIndex;
            }
            // segment becomes null once the buffer's last byte is used, so the node reached next
            // still records its prefix before the loop stops.
            if (segment == null) {
                break;
            }
            int nextPos;
            if (scanOrSelect < 0) {
                // Scan node: the next -scanOrSelect entries must equal the next bytes in order.
                // For example, -3 means three bytes, and the int after them is the next step.
                int trieLimit = triePos + (-1) * scanOrSelect;
                while (true) {
                    nextPos = pos + 1;
                    currentByte = data[pos] & 255;
                    int nextTriePos = triePos + 1;
                    if (currentByte != trie[triePos]) {
                        return prefixIndex;
                    }
                    boolean scanComplete = nextTriePos == trieLimit;
                    // When pos reaches limit, matching moves on to the following segment. Arriving
                    // back at head means the data is used up, which ends the walk if the scan
                    // still needs bytes.
                    if (nextPos == limit) {
                        h_2.b(segment);
                        segment = segment.f;
                        h_2.b(segment);
                        nextPos = segment.b;
                        limit = segment.c;
                        byte[] nextData = segment.a;
                        if (segment == head) {
                            if (!scanComplete) {
                                break loop0;
                            }
                            segment = null;
                        }
                        data = nextData;
                    }
                    if (scanComplete) {
                        nextStep = trie[nextTriePos];
                        break;
                    }
                    pos = nextPos;
                    triePos = nextTriePos;
                }
            } else {
                nextPos = pos + 1;
                currentByte = data[pos] & 255;
                // Select node: the candidate bytes come first, then the same number of steps. A
                // match at triePos + i therefore takes its step from triePos + i + scanOrSelect.
                int selectLimit = triePos + scanOrSelect;
                while (true) {
                    if (triePos == selectLimit) {
                        return prefixIndex;
                    }
                    if (currentByte == trie[triePos]) {
                        nextStep = trie[triePos + scanOrSelect];
                        if (nextPos == limit) {
                            segment = segment.f;
                            h_2.b(segment);
                            nextPos = segment.b;
                            limit = segment.c;
                            byte[] nextData = segment.a;
                            if (segment == head) {
                                segment = null;
                            }
                            data = nextData;
                        }
                        break;
                    }
                    triePos++;
                }
            }
            // A non-negative step is the matched option's index. A negative step is the negated
            // trie position of the next node.
            if (nextStep >= 0) {
                return nextStep;
            }
            triePos = -nextStep;
            pos = nextPos;
        }
        // Reached only when the data ran out before the trie reached a decision.
        return selectTruncated ? -2 : prefixIndex;
    }
}
