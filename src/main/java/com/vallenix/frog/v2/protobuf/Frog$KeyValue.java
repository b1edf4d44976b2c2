package com.vallenix.frog.v2.protobuf;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectStreamException;

import unnamed.KeyValueBuilder;
import unnamed.KeyValueOrBuilder;

/**
 * Immutable pair of required strings: key (field 1) and value (field 2). Presence is tracked by
 * bits 1 and 2 of bitField0_.
 */
public final class Frog$KeyValue extends GeneratedMessage implements KeyValueOrBuilder {
    public static final int KEY_FIELD_NUMBER = 1;
    public static final int VALUE_FIELD_NUMBER = 2;
    private static final long serialVersionUID = 0L;
    public static Parser<Frog$KeyValue> PARSER = new FrogKeyValueParserV2();
    /**
     * The boolean constructor leaves fields unset; the static block below assigns their defaults.
     */
    private static final Frog$KeyValue defaultInstance = new Frog$KeyValue(true);
    /**
     * These memo fields are set at declaration, so every constructor starts them at -1, meaning
     * not yet computed.
     */
    private byte memoizedIsInitialized = -1;
    private int memoizedSerializedSize = -1;
    public int bitField0_;
    public Object key_;
    private final UnknownFieldSet unknownFields;
    public Object value_;

    static {
        defaultInstance.initFields();
    }

    @Override
    public Frog$KeyValue getDefaultInstanceForType() {
        return defaultInstance;
    }

    private Frog$KeyValue(GeneratedMessage.Builder<?> builder) {
        super(builder);
        unknownFields = builder.getUnknownFields();
    }

    private Frog$KeyValue(boolean paramBoolean) {
        unknownFields = UnknownFieldSet.getDefaultInstance();
    }

    public static Frog$KeyValue getDefaultInstance() {
        return defaultInstance;
    }

    @Override
    public UnknownFieldSet getUnknownFields() {
        return unknownFields;
    }

    /**
     * Parses until tag 0 (end of input) or until parseUnknownField reports an end-group tag.
     */
    private Frog$KeyValue(CodedInputStream inputStream, ExtensionRegistryLite extensionRegistryLite)
            throws InvalidProtocolBufferException {
        initFields();
        boolean done = false;

        UnknownFieldSet.Builder localBuilder = UnknownFieldSet.newBuilder();
        try {
            while (!done) {
                int tag = inputStream.readTag();
                switch (tag) {
                    case 0:
                        done = true;
                        break;
                    // 10 = 1<<3|2 and 18 = 2<<3|2, both length-delimited. The bytes are stored raw
                    // and decoded later.
                    case 10:
                        bitField0_ |= 1;
                        key_ = inputStream.readBytes();
                        break;
                    case 18:
                        bitField0_ |= 2;
                        value_ = inputStream.readBytes();
                        break;
                    default:
                        // Unknown tags are kept for re-serialization. A false result ends this
                        // message.
                        if (!parseUnknownField(inputStream, localBuilder, extensionRegistryLite, tag))
                            done = true;
                        break;
                }
            }
        } catch (InvalidProtocolBufferException protoe) {
            // Attaches the partly read pair so the caller can see what was parsed.
            throw protoe.setUnfinishedMessage(this);
        } catch (IOException localIOException) {
            throw new InvalidProtocolBufferException(localIOException.getMessage()).setUnfinishedMessage(this);
        } finally {
            // Runs on failure too, so an unfinished message still has its unknown fields.
            unknownFields = localBuilder.build();
            makeExtensionsImmutable();
        }
    }

    public static final Descriptors.Descriptor getDescriptor() {
        return Frog.getKeyValueDescriptor();
    }

    @Override
    protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
        return Frog.getKeyValueFieldAccessorTable().ensureFieldAccessorsInitialized(Frog$KeyValue.class, KeyValueBuilder.class);
    }

    @Override
    public Parser<Frog$KeyValue> getParserForType() {
        return PARSER;
    }

    public boolean hasKey() {
        return (bitField0_ & 0x1) == 1;
    }

    /**
     * Decodes on demand. The String is cached only when the bytes are valid UTF-8, so invalid
     * bytes still round-trip unchanged through getKeyBytes.
     */
    public String getKey() {
        Object object = key_;
        String str;
        if ((object instanceof String)) {
            str = (String) object;
        } else {
            ByteString stringByte = (ByteString) object;
            str = stringByte.toStringUtf8();
            if (stringByte.isValidUtf8()) {
                key_ = str;
            }
        }
        return str;

    }

    /**
     * Replaces a cached String with its UTF-8 bytes so later size and write calls reuse them.
     */
    public ByteString getKeyBytes() {
        Object object = key_;
        ByteString value;
        if ((object instanceof String)) {
            value = ByteString.copyFromUtf8((String) object);
            key_ = value;
        } else {
            value = (ByteString) object;
        }
        return value;
    }

    public boolean hasValue() {
        return (bitField0_ & 0x2) == 2;
    }

    /**
     * Same lazy decode as getKey: the String is cached only for valid UTF-8.
     */
    public String getValue() {
        Object object = value_;
        String str;
        if ((object instanceof String)) {
            str = (String) object;
        } else {
            ByteString stringByte = (ByteString) object;
            str = stringByte.toStringUtf8();
            if (stringByte.isValidUtf8()) {
                value_ = str;
            }
        }
        return str;
    }

    /**
     * Caches the encoded bytes in place of the String.
     */
    public ByteString getValueBytes() {
        Object object = value_;
        ByteString value;
        if ((object instanceof String)) {
            value = ByteString.copyFromUtf8((String) object);
            value_ = value;
        } else {
            value = (ByteString) object;
        }
        return value;
    }

    private void initFields() {
        key_ = "";
        value_ = "";
    }

    /**
     * Both key and value must be present; an empty string counts as present if it was set. The
     * result is memoized: 0 means incomplete, 1 means complete.
     */
    @Override
    public final boolean isInitialized() {
        byte b = memoizedIsInitialized;
        if (b != -1) {
            return b == 1;
        }

        if (!hasKey()) {
            memoizedIsInitialized = 0;
            return false;
        }
        if (!hasValue()) {
            memoizedIsInitialized = 0;
            return false;
        }

        memoizedIsInitialized = 1;
        return true;
    }

    @Override
    public void writeTo(CodedOutputStream outputStream)
            throws IOException {
        // Fills the size memo before writing.
        getSerializedSize();
        // Only set fields are written, key before value.
        if ((bitField0_ & 0x1) == 1) {
            outputStream.writeBytes(1, getKeyBytes());
        }
        if ((bitField0_ & 0x2) == 2) {
            outputStream.writeBytes(2, getValueBytes());
        }
        getUnknownFields().writeTo(outputStream);
    }

    /**
     * Each string costs tag, length varint and bytes. Example: key "a" and value "bc" give (1+1+1)
     * + (1+1+2) = 7.
     */
    @Override
    public int getSerializedSize() {
        int size = memoizedSerializedSize;
        if (size != -1) {
            return size;
        }

        size = 0;
        if ((bitField0_ & 0x1) == 1) {
            size += CodedOutputStream.computeBytesSize(1, getKeyBytes());
        }
        if ((bitField0_ & 0x2) == 2) {
            size += CodedOutputStream.computeBytesSize(2, getValueBytes());
        }

        // Unknown fields count toward the total, matching what writeTo emits.
        size += getUnknownFields().getSerializedSize();
        memoizedSerializedSize = size;
        return size;
    }

    protected Object writeReplace()
            throws ObjectStreamException {
        return super.writeReplace();
    }

    public static Frog$KeyValue parseFrom(ByteString paramByteString)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(paramByteString);
    }

    public static Frog$KeyValue parseFrom(ByteString paramByteString, ExtensionRegistryLite paramExtensionRegistryLite)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(paramByteString, paramExtensionRegistryLite);
    }

    public static Frog$KeyValue parseFrom(byte[] paramArrayOfByte)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(paramArrayOfByte);
    }

    public static Frog$KeyValue parseFrom(byte[] paramArrayOfByte, ExtensionRegistryLite paramExtensionRegistryLite)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(paramArrayOfByte, paramExtensionRegistryLite);
    }

    public static Frog$KeyValue parseFrom(InputStream paramInputStream)
            throws IOException {
        return PARSER.parseFrom(paramInputStream);
    }

    public static Frog$KeyValue parseFrom(InputStream paramInputStream, ExtensionRegistryLite paramExtensionRegistryLite)
            throws IOException {
        return PARSER.parseFrom(paramInputStream, paramExtensionRegistryLite);
    }

    public static Frog$KeyValue parseDelimitedFrom(InputStream paramInputStream)
            throws IOException {
        return PARSER.parseDelimitedFrom(paramInputStream);
    }

    public static Frog$KeyValue parseDelimitedFrom(InputStream paramInputStream, ExtensionRegistryLite paramExtensionRegistryLite)
            throws IOException {
        return PARSER.parseDelimitedFrom(paramInputStream, paramExtensionRegistryLite);
    }

    public static Frog$KeyValue parseFrom(CodedInputStream paramCodedInputStream)
            throws IOException {
        return PARSER.parseFrom(paramCodedInputStream);
    }

    public static Frog$KeyValue parseFrom(CodedInputStream paramCodedInputStream, ExtensionRegistryLite paramExtensionRegistryLite)
            throws IOException {
        return PARSER.parseFrom(paramCodedInputStream, paramExtensionRegistryLite);
    }

    public static KeyValueBuilder newBuilder() {
        return KeyValueBuilder.create();
    }

    public KeyValueBuilder newBuilderForType() {
        return newBuilder();
    }

    public static KeyValueBuilder newBuilder(Frog$KeyValue paramFrog$KeyValue) {
        // Starts from an empty builder and merges in every set field of the given pair.
        return newBuilder().mergeKeyValue(paramFrog$KeyValue);
    }

    public KeyValueBuilder toBuilder() {
        return newBuilder(this);
    }

    protected KeyValueBuilder newBuilderForType(GeneratedMessage.BuilderParent paramBuilderParent) {
        return new KeyValueBuilder(paramBuilderParent, (byte) 0);
    }
}
