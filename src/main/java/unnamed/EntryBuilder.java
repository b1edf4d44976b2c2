package unnamed;

import com.vallenix.frog.v2.protobuf.Frog;
import com.google.protobuf.Descriptors;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.RepeatedFieldBuilder;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Builder for Frog.Entry. Bits 0x01 to 0x10 of bitField0_ record which of the five scalar fields
 * were set, and bit 0x20 records whether keyValues_ is a private mutable copy owned by this
 * builder.
 */
public final class EntryBuilder extends GeneratedMessage.Builder<EntryBuilder>
        implements EntryOrBuilder {
    public int bitField0_;

    private int productId_;

    private long timestamp_;

    private long seqId_;

    public Object url_ = "";

    private int net_;

    public List<Frog.KeyValue> keyValues_ =
            Collections.emptyList();

    /**
     * Once this is non-null it holds the key values and keyValues_ is null, so every list access
     * must check this first.
     */
    public RepeatedFieldBuilder<Frog.KeyValue, KeyValueBuilder, KeyValueOrBuilder> keyValuesBuilder_;

    // The byte parameter only sets this constructor apart from the private one.
    public EntryBuilder(GeneratedMessage.BuilderParent parent, byte ignored) {
        this(parent);
    }

    public static EntryBuilder create() {
        return new EntryBuilder();
    }

    private EntryBuilder() {
        maybeForceBuilderInitialization();
    }

    private EntryBuilder(
            GeneratedMessage.BuilderParent parent) {
        super(parent);
        maybeForceBuilderInitialization();
    }

    private void maybeForceBuilderInitialization() {
        if (Frog.Entry.alwaysUseFieldBuilders) {
            getKeyValuesFieldBuilder();
        }
    }

    /**
     * Resets every field and its presence bit. If a field builder already exists it is emptied
     * rather than dropped.
     */
    @Override
    public EntryBuilder clear() {
        super.clear();
        productId_ = 0;
        bitField0_ = (bitField0_ & ~0x00000001);
        timestamp_ = 0L;
        bitField0_ = (bitField0_ & ~0x00000002);
        seqId_ = 0L;
        bitField0_ = (bitField0_ & ~0x00000004);
        url_ = "";
        bitField0_ = (bitField0_ & ~0x00000008);
        net_ = 0;
        bitField0_ = (bitField0_ & ~0x00000010);
        if (keyValuesBuilder_ == null) {
            keyValues_ = Collections.emptyList();
            bitField0_ = (bitField0_ & ~0x00000020);
        } else {
            keyValuesBuilder_.clear();
        }
        return this;
    }

    /**
     * Goes through buildPartial, so a copy is made even when required fields are missing.
     */
    @Override
    public EntryBuilder clone() {
        return create().mergeEntry(buildPartial());
    }

    @Override
    protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
        return Frog.getEntryFieldAccessorTable().ensureFieldAccessorsInitialized(Frog.Entry.class, EntryBuilder.class);
    }

    @Override
    public Descriptors.Descriptor getDescriptorForType() {
        return Frog.getEntryDescriptor();
    }

    @Override
    public Frog.Entry getDefaultInstanceForType() {
        return Frog.Entry.getDefaultInstance();
    }

    @Override
    public Frog.Entry build() {
        Frog.Entry result = buildPartial();
        if (!result.isInitialized()) {
            throw newUninitializedMessageException(result);
        }
        return result;
    }

    /**
     * Values are always copied, but a presence bit is carried over only when it was set here. The
     * key value list is handed to the message without copying.
     */
    @Override
    public Frog.Entry buildPartial() {
        Frog.Entry result = new Frog.Entry(this, null);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
            to_bitField0_ |= 0x00000001;
        }
        result.productId_ = productId_;
        if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
            to_bitField0_ |= 0x00000002;
        }
        result.timestamp_ = timestamp_;
        if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
            to_bitField0_ |= 0x00000004;
        }
        result.seqId_ = seqId_;
        if (((from_bitField0_ & 0x00000008) == 0x00000008)) {
            to_bitField0_ |= 0x00000008;
        }
        result.url_ = url_;
        if (((from_bitField0_ & 0x00000010) == 0x00000010)) {
            to_bitField0_ |= 0x00000010;
        }
        result.net_ = net_;
        if (keyValuesBuilder_ == null) {
            // Freezing the list and dropping the ownership bit lets the message share it. The next
            // change in this builder then copies it first instead of altering the built message.
            if (((bitField0_ & 0x00000020) == 0x00000020)) {
                keyValues_ = Collections.unmodifiableList(keyValues_);
                bitField0_ = (bitField0_ & ~0x00000020);
            }
            result.keyValues_ = keyValues_;
        } else {
            result.keyValues_ = keyValuesBuilder_.build();
        }
        result.bitField0_ = to_bitField0_;
        onBuilt();
        return result;
    }

    @Override
    public EntryBuilder mergeFrom(Message other) {
        if (other instanceof Frog.Entry) {
            return mergeEntry((Frog.Entry) other);
        } else {
            super.mergeFrom(other);
            return this;
        }
    }

    public EntryBuilder mergeEntry(Frog.Entry other) {
        // Identity check: merging the default instance changes nothing.
        if (other == Frog.Entry.getDefaultInstance()) return this;
        if (other.hasProductId()) {
            setProductId(other.getProductId());
        }
        if (other.hasTimestamp()) {
            setTimestamp(other.getTimestamp());
        }
        if (other.hasSeqId()) {
            setSeqId(other.getSeqId());
        }
        // The stored object is taken as is, without going through a setter.
        if (other.hasUrl()) {
            bitField0_ |= 0x00000008;
            url_ = other.url_;
            onChanged();
        }
        if (other.hasNet()) {
            setNet(other.getNet());
        }
        if (keyValuesBuilder_ == null) {
            if (!other.keyValues_.isEmpty()) {
                // An empty list here adopts the other list without copying. The ownership bit is
                // cleared so any later add copies first.
                if (keyValues_.isEmpty()) {
                    keyValues_ = other.keyValues_;
                    bitField0_ = (bitField0_ & ~0x00000020);
                } else {
                    ensureKeyValuesMutable();
                    keyValues_.addAll(other.keyValues_);
                }
                onChanged();
            }
        } else {
            if (!other.keyValues_.isEmpty()) {
                // An empty field builder is discarded so the other list can be adopted. A new one
                // is made only when alwaysUseFieldBuilders forces it.
                if (keyValuesBuilder_.isEmpty()) {
                    keyValuesBuilder_.dispose();
                    keyValuesBuilder_ = null;
                    keyValues_ = other.keyValues_;
                    bitField0_ = (bitField0_ & ~0x00000020);
                    keyValuesBuilder_ =
                            Frog.Entry.alwaysUseFieldBuilders ?
                                    getKeyValuesFieldBuilder() : null;
                } else {
                    keyValuesBuilder_.addAllMessages(other.keyValues_);
                }
            }
        }
        this.mergeUnknownFields(other.getUnknownFields());
        return this;
    }

    /**
     * All five scalar fields are required, and every key value must itself be initialized.
     */
    @Override
    public final boolean isInitialized() {
        if ((bitField0_ & 0x00000001) != 0x00000001) {

            return false;
        }
        if ((bitField0_ & 0x00000002) != 0x00000002) {

            return false;
        }
        if ((bitField0_ & 0x00000004) != 0x00000004) {

            return false;
        }
        if ((bitField0_ & 0x00000008) != 0x00000008) {

            return false;
        }
        if ((bitField0_ & 0x00000010) != 0x00000010) {

            return false;
        }
        for (int i = 0; i < (keyValuesBuilder_ == null ? keyValues_.size() : keyValuesBuilder_.getCount()); i++) {
            Frog.KeyValue keyValue = keyValuesBuilder_ == null ? keyValues_.get(i) : keyValuesBuilder_.getMessage(i);
            if (!keyValue.isInitialized()) {

                return false;
            }
        }
        return true;
    }

    @Override
    public EntryBuilder mergeFrom(
            com.google.protobuf.CodedInputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws IOException {
        Frog.Entry parsedMessage = null;
        try {
            parsedMessage = Frog.Entry.PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
            parsedMessage = (Frog.Entry) e.getUnfinishedMessage();
            throw e;
        } finally {
            if (parsedMessage != null) {
                mergeEntry(parsedMessage);
            }
        }
        return this;
    }

    public EntryBuilder setProductId(int value) {
        bitField0_ |= 0x00000001;
        productId_ = value;
        onChanged();
        return this;
    }

    public EntryBuilder setTimestamp(long value) {
        bitField0_ |= 0x00000002;
        timestamp_ = value;
        onChanged();
        return this;
    }

    public EntryBuilder setSeqId(long value) {
        bitField0_ |= 0x00000004;
        seqId_ = value;
        onChanged();
        return this;
    }

    public EntryBuilder setNet(int value) {
        bitField0_ |= 0x00000010;
        net_ = value;
        onChanged();
        return this;
    }

    /**
     * Copy-on-write: keyValues_ may be shared or unmodifiable until this copies it and sets bit
     * 0x20.
     */
    public void ensureKeyValuesMutable() {
        if (!((bitField0_ & 0x00000020) == 0x00000020)) {
            keyValues_ = new ArrayList<Frog.KeyValue>(keyValues_);
            bitField0_ |= 0x00000020;
        }
    }

    /**
     * Passes the list and its ownership flag to the field builder, which then owns it. keyValues_
     * is nulled so no stale list is read.
     */
    private RepeatedFieldBuilder<Frog.KeyValue, KeyValueBuilder, KeyValueOrBuilder> getKeyValuesFieldBuilder() {
        if (keyValuesBuilder_ == null) {
            keyValuesBuilder_ = new RepeatedFieldBuilder<>(
                    keyValues_,
                    ((bitField0_ & 0x00000020) == 0x00000020),
                    getParentForChildren(),
                    isClean());
            keyValues_ = null;
        }
        return keyValuesBuilder_;
    }
}
