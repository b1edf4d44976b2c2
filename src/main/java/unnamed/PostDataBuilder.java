package unnamed;

import com.vallenix.frog.v2.protobuf.Frog;
import com.vallenix.frog.v2.protobuf.Frog$Entry;
import com.vallenix.frog.v2.protobuf.Frog$Header;
import com.vallenix.frog.v2.protobuf.Frog$PostData;
import com.google.protobuf.AbstractMessage$Builder;
import com.google.protobuf.AbstractMessageLite$Builder;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.Descriptors$Descriptor;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessage$Builder;
import com.google.protobuf.GeneratedMessage$BuilderParent;
import com.google.protobuf.GeneratedMessage$FieldAccessorTable;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.Message$Builder;
import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLite$Builder;
import com.google.protobuf.RepeatedFieldBuilder;
import com.google.protobuf.SingleFieldBuilder;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Builder for Frog$PostData with a required head and a repeated entries list. Each field lives
 * either in its plain field or in its field builder, never both: head and entries are null once
 * their builders exist.
 */
public final class PostDataBuilder
extends GeneratedMessage$Builder
implements PostDataOrBuilder {
    // bit 1: head set, bit 2: entries list is a private mutable copy
    public int bitField;
    public Frog$Header head;
    public SingleFieldBuilder<Frog$Header, HeaderBuilder, HeaderOrBuilder> headBuilder;
    /**
     * Starts as the shared immutable empty list. Bit 2 marks when it has become this builder's own
     * ArrayList.
     */
    public List<Frog$Entry> entries = Collections.emptyList();
    public RepeatedFieldBuilder<Frog$Entry, EntryBuilder, EntryOrBuilder> entriesBuilder = null;

    public PostDataBuilder(GeneratedMessage$BuilderParent builderParent, byte marker) {
        this(builderParent);
    }

    public static PostDataBuilder create() {
        return new PostDataBuilder();
    }

    private PostDataBuilder() {
        this.head = Frog$Header.getDefaultInstance();
        this.maybeForceBuilders();
    }

    private PostDataBuilder(GeneratedMessage$BuilderParent builderParent) {
        super(builderParent);
        this.head = Frog$Header.getDefaultInstance();
        this.maybeForceBuilders();
    }

    /**
     * When alwaysUseFieldBuilders is set, both fields move into field builders now. head is nulled
     * because headBuilder owns the value from here on.
     */
    private void maybeForceBuilders() {
        if (!Frog$PostData.alwaysUseFieldBuilders) return;
        if (this.headBuilder == null) {
            this.headBuilder = new SingleFieldBuilder<Frog$Header, HeaderBuilder, HeaderOrBuilder>(this.head, this.getParentForChildren(), this.isClean());
            this.head = null;
        }
        this.getEntriesFieldBuilder();
    }

    /**
     * Clears an existing field builder in place instead of dropping it. Bit 2 is cleared only when
     * the list itself is replaced.
     */
    private PostDataBuilder resetBuilder() {
        super.clear_2();
        if (this.headBuilder == null) {
            this.head = Frog$Header.getDefaultInstance();
        } else {
            this.headBuilder.clear();
        }
        this.bitField&=-2;
        if (this.entriesBuilder == null) {
            this.entries = Collections.emptyList();
            this.bitField&=-3;
            return this;
        }
        this.entriesBuilder.clear();
        return this;
    }

    private PostDataBuilder cloneBuilder() {
        return new PostDataBuilder().mergePostData(this.buildPartialMessage());
    }

    @Override
    public final AbstractMessage$Builder clear_4() {
        return this.resetBuilder();
    }

    @Override
    public final GeneratedMessage$Builder clear_2() {
        return this.resetBuilder();
    }

    @Override
    public final MessageLite$Builder clear_3() {
        return this.resetBuilder();
    }

    @Override
    public final AbstractMessage$Builder clone_6() {
        return this.cloneBuilder();
    }

    @Override
    public final AbstractMessageLite$Builder clone_3() {
        return this.cloneBuilder();
    }

    @Override
    public final GeneratedMessage$Builder clone_4() {
        return this.cloneBuilder();
    }

    @Override
    public final MessageLite$Builder clone_5() {
        return this.cloneBuilder();
    }

    @Override
    public final Object clone() throws CloneNotSupportedException {
        return this.cloneBuilder();
    }

    @Override
    public final Descriptors$Descriptor getDescriptorForType() {
        return Frog.getPostDataDescriptor();
    }

    @Override
    public final Message getDefaultInstanceForType() {
        return Frog$PostData.getDefaultInstance();
    }

    @Override
    public final Frog$PostData build() {
        Frog$PostData postData = this.buildPartialMessage();
        if (postData.isInitialized()) return postData;
        throw PostDataBuilder.newUninitializedMessageException(postData);
    }

    /**
     * Only the head bit reaches the message, since entries have no has-bit. An unset head is
     * passed on as the default instance.
     */
    private Frog$PostData buildPartialMessage() {
        int n = 1;
        Frog$PostData postData = new Frog$PostData(this, null);
        int n2 = this.bitField;
        int n3 = n;
        if ((n2 & 1) != 1) {
            n3 = 0;
        }
        if (this.headBuilder == null) {
            postData.head_ = this.head;
        } else {
            postData.head_ = this.headBuilder.build();
        }
        if (this.entriesBuilder == null) {
            // The list is frozen before the message shares it, and bit 2 is cleared. A later add
            // then copies the list first instead of changing the built message.
            if ((this.bitField & 2) == 2) {
                this.entries = Collections.unmodifiableList(this.entries);
                this.bitField&=-3;
            }
            postData.entries_ = this.entries;
        } else {
            postData.entries_ = this.entriesBuilder.build();
        }
        postData.bitField0_ = n3;
        this.onBuilt();
        return postData;
    }

    @Override
    public final MessageLite getDefaultInstanceForType_2() {
        return Frog$PostData.getDefaultInstance();
    }

    private PostDataBuilder mergeFromMessage(Message message) {
        PostDataBuilder builder = this;
        if (message instanceof Frog$PostData) {
            builder = this.mergePostData((Frog$PostData) message);
        } else {
            super.mergeFrom_2(message);
        }
        return builder;
    }

    public final PostDataBuilder mergePostData(Frog$PostData postData) {
        if (postData == Frog$PostData.getDefaultInstance()) return this;
        if (postData.hasHead()) {
            Frog$Header header = postData.getHead();
            if (this.headBuilder == null) {
                // An already set, non-default head is merged field by field; otherwise the source
                // head is taken as it is.
                if ((this.bitField & 1) == 1 && this.head != Frog$Header.getDefaultInstance()) {
                    this.head = (Frog$Header) Frog$Header.newBuilder(this.head).mergeHeader(header).buildPartial();
                } else {
                    this.head = header;
                }
                this.onChanged();
            } else {
                this.headBuilder.mergeFrom(header);
            }
            this.bitField|=1;
        }
        if (this.entriesBuilder == null) {
            if (!postData.entries_.isEmpty()) {
                // If this list is empty, the source list is shared without copying. Otherwise it
                // is copied, then appended: [a] merged with [b, c] gives [a, b, c].
                if (this.entries.isEmpty()) {
                    this.entries = postData.entries_;
                    this.bitField&=-3;
                } else {
                    this.ensureEntriesIsMutable();
                    this.entries.addAll(postData.entries_);
                }
                this.onChanged();
            }
        } else if (!postData.entries_.isEmpty()) {
            // An empty field builder is dropped so the source list can be adopted without copying.
            // It is recreated only when alwaysUseFieldBuilders is set.
            if (this.entriesBuilder.isEmpty()) {
                this.entriesBuilder.dispose();
                this.entriesBuilder = null;
                this.entries = postData.entries_;
                this.bitField&=-3;
                this.entriesBuilder = Frog$PostData.alwaysUseFieldBuilders ? this.getEntriesFieldBuilder() : null;
            } else {
                this.entriesBuilder.addAllMessages(postData.entries_);
            }
        }
        this.mergeUnknownFields(postData.getUnknownFields());
        return this;
    }

    @Override
    public final boolean isInitialized() {
        // Requires a set and initialized head and initialized entries. An empty entries list
        // passes.
        if ((this.bitField & 1) != 1) return false;
        Frog$Header header = this.headBuilder == null ? this.head : (Frog$Header)this.headBuilder.getMessage();
        if (!header.isInitialized()) {
            return false;
        }
        int n = this.entriesBuilder == null ? this.entries.size() : this.entriesBuilder.getCount();
        int n2 = 0;
        while (n2 < n) {
            Frog$Entry entry = this.entriesBuilder == null ? this.entries.get(n2) : (Frog$Entry)this.entriesBuilder.getMessage(n2);
            if (!entry.isInitialized()) {
                return false;
            }
            ++n2;
        }
        return true;
    }

    /**
     * The partial parse defers the required-field check to build(). Data read before a parse error
     * is merged before the exception is rethrown.
     */
    private PostDataBuilder mergeFromStream(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        Frog$PostData postData = null;
        Frog$PostData parsed;
        try {
            try {
                parsed = Frog$PostData.PARSER.parsePartialFrom(codedInputStream, extensionRegistryLite);
            } catch (InvalidProtocolBufferException invalidProtocolBufferException) {
                postData = (Frog$PostData) invalidProtocolBufferException.getUnfinishedMessage();
                throw invalidProtocolBufferException;
            }
        } catch (Throwable throwable) {
            if (postData != null) {
                this.mergePostData(postData);
            }
            throw throwable;
        }
        if (parsed != null) {
            this.mergePostData(parsed);
        }
        return this;
    }

    /**
     * Copy-on-write: the first change after sharing or building copies the list, and later changes
     * reuse the copy.
     */
    public final void ensureEntriesIsMutable() {
        if ((this.bitField & 2) == 2) return;
        this.entries = new ArrayList<Frog$Entry>(this.entries);
        this.bitField|=2;
    }

    /**
     * Hands the list to the field builder, telling it whether the list is already a private copy.
     * entries is null afterwards, so callers must check entriesBuilder first.
     */
    private RepeatedFieldBuilder<Frog$Entry, EntryBuilder, EntryOrBuilder> getEntriesFieldBuilder() {
        if (this.entriesBuilder != null) return this.entriesBuilder;
        this.entriesBuilder = new RepeatedFieldBuilder<Frog$Entry, EntryBuilder, EntryOrBuilder>(this.entries, (this.bitField & 2) == 2, this.getParentForChildren(), this.isClean());
        this.entries = null;
        return this.entriesBuilder;
    }

    @Override
    public final Message$Builder clear() {
        return this.resetBuilder();
    }

    @Override
    public final Message$Builder clone_2() {
        return this.cloneBuilder();
    }

    @Override
    public final Message buildPartial() {
        return this.buildPartialMessage();
    }

    @Override
    public final MessageLite buildPartial_2() {
        return this.buildPartialMessage();
    }

    @Override
    public final AbstractMessage$Builder mergeFrom_2(Message message) {
        return this.mergeFromMessage(message);
    }

    @Override
    public final Message$Builder mergeFrom(Message message) {
        return this.mergeFromMessage(message);
    }

    @Override
    protected final GeneratedMessage$FieldAccessorTable internalGetFieldAccessorTable() {
        return Frog.getPostDataFieldAccessorTable().ensureFieldAccessorsInitialized(Frog$PostData.class, PostDataBuilder.class);
    }

    @Override
    public final MessageLite$Builder mergeFrom_4(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return this.mergeFromStream(codedInputStream, extensionRegistryLite);
    }

    @Override
    public final AbstractMessageLite$Builder mergeFrom_3(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return this.mergeFromStream(codedInputStream, extensionRegistryLite);
    }

    @Override
    public final Message$Builder mergeFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return this.mergeFromStream(codedInputStream, extensionRegistryLite);
    }

    @Override
    public final AbstractMessage$Builder mergeFrom_5(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return this.mergeFromStream(codedInputStream, extensionRegistryLite);
    }
}
