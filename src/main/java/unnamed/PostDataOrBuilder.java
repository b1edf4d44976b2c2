/*
 * Extends protobuf MessageOrBuilder without declaring any members of its own.
 */
package unnamed;

import com.google.protobuf.MessageOrBuilder;

public interface PostDataOrBuilder
extends MessageOrBuilder {
}
