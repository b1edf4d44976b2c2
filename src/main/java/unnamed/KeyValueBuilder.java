package unnamed;

import com.vallenix.frog.v2.protobuf.Frog;
import com.vallenix.frog.v2.protobuf.Frog$KeyValue;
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

import java.io.IOException;

/**
 * Builder for Frog$KeyValue. Both key and value are required, so build() throws until setKey and
 * setValue (or a merge) have set both bits.
 */
public final class KeyValueBuilder
extends GeneratedMessage$Builder
implements KeyValueOrBuilder {
    // bit 1: key set, bit 2: value set
    private int bitField;
    /**
     * Held as Object because mergeKeyValue copies the message's key_ field as it is, without
     * converting it.
     */
    private Object key = "";
    private Object value = "";

    public KeyValueBuilder(GeneratedMessage$BuilderParent builderParent, byte marker) {
        this(builderParent);
    }

    public static KeyValueBuilder create() {
        return new KeyValueBuilder();
    }

    private KeyValueBuilder() {
        boolean bl = Frog$KeyValue.alwaysUseFieldBuilders;
    }

    private KeyValueBuilder(GeneratedMessage$BuilderParent builderParent) {
        super(builderParent);
        boolean bl = Frog$KeyValue.alwaysUseFieldBuilders;
    }

    /**
     * Resets both fields to "" and clears both bits, so isInitialized() is false again afterwards.
     */
    private KeyValueBuilder resetBuilder() {
        super.clear_2();
        this.key = "";
        this.bitField&=-2;
        this.value = "";
        this.bitField&=-3;
        return this;
    }

    /**
     * Goes through a partial message, so a half-filled builder can still be cloned. The has-bits
     * carry over through hasKey and hasValue.
     */
    private KeyValueBuilder cloneBuilder() {
        return new KeyValueBuilder().mergeKeyValue(this.buildPartialMessage());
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
        return Frog.getKeyValueDescriptor();
    }

    @Override
    public final Message getDefaultInstanceForType() {
        return Frog$KeyValue.getDefaultInstance();
    }

    @Override
    public final Frog$KeyValue build() {
        Frog$KeyValue keyValue = this.buildPartialMessage();
        if (keyValue.isInitialized()) return keyValue;
        throw KeyValueBuilder.newUninitializedMessageException(keyValue);
    }

    /**
     * Maps builder bits to message bits one to one. For example, bitField 2 (only value set) gives
     * bitField0_ 2. Unset fields are still copied, so the message holds "" for them.
     */
    private Frog$KeyValue buildPartialMessage() {
        int n = 1;
        Frog$KeyValue keyValue = new Frog$KeyValue(this, null);
        int n2 = this.bitField;
        if ((n2 & 1) != 1) {
            n = 0;
        }
        keyValue.key_ = this.key;
        int n3 = n;
        if ((n2 & 2) == 2) {
            n3 = n | 2;
        }
        keyValue.value_ = this.value;
        keyValue.bitField0_ = n3;
        this.onBuilt();
        return keyValue;
    }

    @Override
    public final MessageLite getDefaultInstanceForType_2() {
        return Frog$KeyValue.getDefaultInstance();
    }

    private KeyValueBuilder mergeFromMessage(Message message) {
        KeyValueBuilder builder = this;
        if (message instanceof Frog$KeyValue) {
            builder = this.mergeKeyValue((Frog$KeyValue) message);
        } else {
            super.mergeFrom_2(message);
        }
        return builder;
    }

    public final KeyValueBuilder mergeKeyValue(Frog$KeyValue keyValue) {
        // The identity check only skips the shared default instance. A distinct empty message
        // still runs, but it changes nothing beyond unknown fields.
        if (keyValue == Frog$KeyValue.getDefaultInstance()) return this;
        // Only fields the source has set overwrite this builder; the others keep their current
        // values.
        if (keyValue.hasKey()) {
            this.bitField|=1;
            this.key = keyValue.key_;
            this.onChanged();
        }
        if (keyValue.hasValue()) {
            this.bitField|=2;
            this.value = keyValue.value_;
            this.onChanged();
        }
        this.mergeUnknownFields(keyValue.getUnknownFields());
        return this;
    }

    @Override
    public final boolean isInitialized() {
        if ((this.bitField & 1) != 1) return false;
        if ((this.bitField & 2) != 2) return false;
        return true;
    }

    /**
     * The parse is partial, so missing required fields are not checked here; build() checks them.
     * On a malformed stream, whatever was read before the error is still merged, then the
     * exception is rethrown.
     */
    private KeyValueBuilder mergeFromStream(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        Frog$KeyValue keyValue = null;
        Frog$KeyValue parsed;
        try {
            try {
                parsed = Frog$KeyValue.PARSER.parsePartialFrom(codedInputStream, extensionRegistryLite);
            } catch (InvalidProtocolBufferException invalidProtocolBufferException) {
                keyValue = (Frog$KeyValue) invalidProtocolBufferException.getUnfinishedMessage();
                throw invalidProtocolBufferException;
            }
        } catch (Throwable throwable) {
            if (keyValue != null) {
                this.mergeKeyValue(keyValue);
            }
            throw throwable;
        }
        if (parsed != null) {
            this.mergeKeyValue(parsed);
        }
        return this;
    }

    /**
     * A null key throws, but an empty string is accepted and counts as set.
     */
    public final KeyValueBuilder setKey(String string2) {
        if (string2 == null) {
            throw new NullPointerException();
        }
        this.bitField|=1;
        this.key = string2;
        this.onChanged();
        return this;
    }

    public final KeyValueBuilder setValue(String string2) {
        if (string2 == null) {
            throw new NullPointerException();
        }
        this.bitField|=2;
        this.value = string2;
        this.onChanged();
        return this;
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
        return Frog.getKeyValueFieldAccessorTable().ensureFieldAccessorsInitialized(Frog$KeyValue.class, KeyValueBuilder.class);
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
