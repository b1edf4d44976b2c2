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
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import unnamed.EntryBuilder;
import unnamed.EntryOrBuilder;
import unnamed.KeyValueOrBuilder;

/**
 * Immutable message: productId, timestamp, seqId, url and net are required, and keyValues is
 * repeated. Presence is tracked by bits 1, 2, 4, 8 and 16 of bitField0_, not by comparing values
 * with their defaults.
 */
public final class Frog$Entry extends GeneratedMessage implements EntryOrBuilder {
    public static final int KEYVALUES_FIELD_NUMBER = 6;
    public static final int NET_FIELD_NUMBER = 5;
    public static final int PRODUCTID_FIELD_NUMBER = 1;
    public static final int SEQID_FIELD_NUMBER = 3;
    public static final int TIMESTAMP_FIELD_NUMBER = 2;
    public static final int URL_FIELD_NUMBER = 4;
    private static final long serialVersionUID = 0;
    public static Parser<Frog$Entry> PARSER = new FrogEntryParserV2();
    /**
     * The boolean constructor leaves fields unset; the static block below gives the default
     * instance its default values.
     */
    private static final Frog$Entry defaultInstance = new Frog$Entry(true);
    private byte memoizedIsInitialized;
    private int memoizedSerializedSize;
    public int bitField0_;
    public int productId_;
    public List<Frog$KeyValue> keyValues_;
    private final UnknownFieldSet unknownFields;
    public long timestamp_;
    public long seqId_;
    public Object url_;
    public int net_;

    static {
        defaultInstance.initFields();
    }

    private Frog$Entry(GeneratedMessage.Builder<?> builder) {
        super(builder);
        // -1 means "not yet computed" for both memo caches; a built message never changes, so each
        // is computed at most once.
        memoizedIsInitialized = -1;
        memoizedSerializedSize = -1;
        unknownFields = builder.getUnknownFields();
    }

    private Frog$Entry(boolean paramBoolean) {
        memoizedIsInitialized = -1;
        memoizedSerializedSize = -1;
        unknownFields = UnknownFieldSet.getDefaultInstance();
    }

    public static Frog$Entry getDefaultInstance() {
        return defaultInstance;
    }

    @Override
    public Frog$Entry getDefaultInstanceForType() {
        return defaultInstance;
    }

    @Override
    public UnknownFieldSet getUnknownFields() {
        return unknownFields;
    }

    /**
     * Parses until tag 0 (end of input) or until parseUnknownField reports an end-group tag.
     */
    private Frog$Entry(CodedInputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        memoizedIsInitialized = -1;
        memoizedSerializedSize = -1;
        initFields();
        int mutable_bitField0_ = 0;
        UnknownFieldSet.Builder localBuilder = UnknownFieldSet.newBuilder();
        boolean done = false;

        try {
            while (done == false) {
                int tag = inputStream.readTag();
                switch (tag) {
                    case 0:
                        done = true;
                        break;
                    // A tag is the field number shifted left by 3, plus the wire type. For
                    // example, 8 = 1<<3|0 (varint) and 34 = 4<<3|2 (length-delimited).
                    case 8:
                        bitField0_ |= 1;
                        productId_ = inputStream.readInt32();
                        break;
                    case 16:
                        bitField0_ |= 2;
                        timestamp_ = inputStream.readInt64();
                        break;
                    case 24:
                        bitField0_ |= 4;
                        seqId_ = inputStream.readInt64();
                        break;
                    case 34:
                        bitField0_ |= 8;
                        // Raw bytes are kept here; they are decoded to a String only when getUrl
                        // is called.
                        url_ = inputStream.readBytes();
                        break;
                    case 40:
                        bitField0_ |= 16;
                        net_ = inputStream.readInt32();
                        break;
                    case 50:
                        // initFields left the shared immutable empty list in place, so the first
                        // element needs a fresh ArrayList. Bit 32 records that the swap was done.
                        if ((mutable_bitField0_ & 32) != 32) {
                            keyValues_ = new ArrayList();
                            mutable_bitField0_ |= 32;
                        }

                        keyValues_.add(inputStream.readMessage(Frog$KeyValue.PARSER, extensionRegistryLite));
                        break;
                    default:
                        // Unknown tags are kept so that re-serializing preserves them. A false
                        // result ends this message.
                        if (!parseUnknownField(inputStream, localBuilder, extensionRegistryLite, tag)) {
                            done = true;
                        }
                        break;
                }
            }
        } catch (InvalidProtocolBufferException protoe) {
            // Attaches the partly parsed message so callers can inspect what was read before the
            // failure.
            throw protoe.setUnfinishedMessage(this);
        } catch (IOException localIOException) {
            throw new InvalidProtocolBufferException(localIOException.getMessage()).setUnfinishedMessage(this);
        } finally {
            // Runs on failure too, so even an unfinished message exposes a read-only list and its
            // collected unknown fields.
            if ((mutable_bitField0_ & 32) == 32) {
                keyValues_ = Collections.unmodifiableList(keyValues_);
            }

            unknownFields = localBuilder.build();
            makeExtensionsImmutable();
        }
    }

    public static final Descriptors.Descriptor getDescriptor() {
        return Frog.getEntryDescriptor();
    }

    protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
        return Frog.getEntryFieldAccessorTable().ensureFieldAccessorsInitialized(Frog$Entry.class, EntryBuilder.class);
    }


    public Parser<Frog$Entry> getParserForType() {
        return PARSER;
    }

    public boolean hasProductId() {
        return (bitField0_ & 1) == 1;
    }

    public int getProductId() {
        return productId_;
    }

    public boolean hasTimestamp() {
        return (bitField0_ & 2) == 2;
    }

    public long getTimestamp() {
        return timestamp_;
    }

    public boolean hasSeqId() {
        return (bitField0_ & 4) == 4;
    }

    public long getSeqId() {
        return seqId_;
    }

    public boolean hasUrl() {
        return (bitField0_ & 8) == 8;
    }

    /**
     * Decodes on demand. The String is cached only when the bytes are valid UTF-8, so invalid
     * bytes still go back out unchanged through getUrlBytes.
     */
    public String getUrl() {
        Object localObject1 = url_;
        String str;
        if ((localObject1 instanceof String)) {
            str = (String) localObject1;
        } else {
            ByteString bs = (ByteString) localObject1;
            str = bs.toStringUtf8();
            if (bs.isValidUtf8()) {
                url_ = str;
            }
        }
        return str;
    }

    /**
     * Caches the UTF-8 encoding so that repeated size and write calls do not re-encode the String.
     */
    public ByteString getUrlBytes() {
        Object object = url_;
        ByteString byteStr;
        if ((object instanceof String)) {
            byteStr = ByteString.copyFromUtf8((String) object);
            url_ = byteStr;
        } else {
            byteStr = (ByteString) object;
        }
        return byteStr;
    }

    public boolean hasNet() {
        return (bitField0_ & 16) == 16;
    }

    public int getNet() {
        return net_;
    }

    /**
     * The returned list is read-only, whether it is the shared empty list or the wrapped list
     * built by the parser.
     */
    public List<Frog$KeyValue> getKeyValuesList() {
        return keyValues_;
    }

    public List<? extends KeyValueOrBuilder> getKeyValuesOrBuilderList() {
        return keyValues_;
    }

    public int getKeyValuesCount() {
        return keyValues_.size();
    }

    public Frog$KeyValue getKeyValues(int index) {
        return keyValues_.get(index);
    }

    public KeyValueOrBuilder getKeyValuesOrBuilder(int index) {
        return keyValues_.get(index);
    }

    private void initFields() {
        productId_ = 0;
        timestamp_ = 0L;
        seqId_ = 0L;
        url_ = "";
        net_ = 0;
        keyValues_ = Collections.emptyList();
    }

    /**
     * Cache values are -1 (unknown), 0 (missing a required field) and 1 (complete). Each nested
     * KeyValue must also be complete.
     */
    public final boolean isInitialized() {
        byte b = memoizedIsInitialized;
        if (b != -1) {
            return b == 1;
        } else if (!hasProductId()) {
            memoizedIsInitialized = 0;
            return false;
        } else if (!hasTimestamp()) {
            memoizedIsInitialized = 0;
            return false;
        } else if (!hasSeqId()) {
            memoizedIsInitialized = 0;
            return false;
        } else if (!hasUrl()) {
            memoizedIsInitialized = 0;
            return false;
        } else if (!hasNet()) {
            memoizedIsInitialized = 0;
            return false;
        } else {
            for (int i = 0; i < getKeyValuesCount(); ++i) {
                if (!getKeyValues(i).isInitialized()) {
                    memoizedIsInitialized = 0;
                    return false;
                }
            }
            memoizedIsInitialized = 1;
            return true;
        }
    }

    public void writeTo(CodedOutputStream paramCodedOutputStream)
            throws IOException {
        // Fills the size memo before anything is written.
        getSerializedSize();
        // Only fields whose presence bit is set are written. An unset field is left out entirely,
        // not written as 0.
        if ((bitField0_ & 1) == 1) {
            paramCodedOutputStream.writeInt32(1, productId_);
        }
        if ((bitField0_ & 0x2) == 2) {
            paramCodedOutputStream.writeInt64(2, timestamp_);
        }
        if ((bitField0_ & 0x4) == 4) {
            paramCodedOutputStream.writeInt64(3, seqId_);
        }
        if ((bitField0_ & 0x8) == 8) {
            paramCodedOutputStream.writeBytes(4, getUrlBytes());
        }
        if ((bitField0_ & 0x10) == 16) {
            paramCodedOutputStream.writeInt32(5, net_);
        }
        // Each element is written as its own field-6 record, in list order. An empty list writes
        // nothing.
        for (int i = 0; i < keyValues_.size(); ++i) {
            paramCodedOutputStream.writeMessage(6, keyValues_.get(i));
        }
        // Unknown fields go last, so fields this class does not know survive a round trip.
        getUnknownFields().writeTo(paramCodedOutputStream);
    }

    /**
     * Example: with only productId = 5 set, the size is 1 tag byte plus 1 varint byte = 2.
     */
    public int getSerializedSize() {
        int k = memoizedSerializedSize;
        if (k != -1) {
            return k;
        }
        int i = 0;
        if ((bitField0_ & 0x1) == 1) {
            i += CodedOutputStream.computeInt32Size(1, productId_);
        }
        if ((bitField0_ & 0x2) == 2) {
            i += CodedOutputStream.computeInt64Size(2, timestamp_);
        }
        if ((bitField0_ & 0x4) == 4) {
            i += CodedOutputStream.computeInt64Size(3, seqId_);
        }
        if ((bitField0_ & 0x8) == 8) {
            i += CodedOutputStream.computeBytesSize(4, getUrlBytes());
        }
        if ((bitField0_ & 0x10) == 16) {
            i += CodedOutputStream.computeInt32Size(5, net_);
        }
        for (int j = 0; j < keyValues_.size(); ++j) {
            i += CodedOutputStream.computeMessageSize(6, keyValues_.get(j));
        }
        memoizedSerializedSize = (i + getUnknownFields().getSerializedSize());
        return memoizedSerializedSize;
    }

    protected Object writeReplace()
            throws ObjectStreamException {
        return super.writeReplace();
    }

    public static Frog$Entry parseFrom(ByteString paramByteString)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(paramByteString);
    }

    public static Frog$Entry parseFrom(ByteString paramByteString, ExtensionRegistryLite paramExtensionRegistryLite)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(paramByteString, paramExtensionRegistryLite);
    }

    public static Frog$Entry parseFrom(byte[] paramArrayOfByte)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(paramArrayOfByte);
    }

    public static Frog$Entry parseFrom(byte[] paramArrayOfByte, ExtensionRegistryLite paramExtensionRegistryLite)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(paramArrayOfByte, paramExtensionRegistryLite);
    }

    public static Frog$Entry parseFrom(InputStream paramInputStream)
            throws IOException {
        return PARSER.parseFrom(paramInputStream);
    }

    public static Frog$Entry parseFrom(InputStream paramInputStream, ExtensionRegistryLite paramExtensionRegistryLite)
            throws IOException {
        return PARSER.parseFrom(paramInputStream, paramExtensionRegistryLite);
    }

    public static Frog$Entry parseDelimitedFrom(InputStream paramInputStream)
            throws IOException {
        return PARSER.parseDelimitedFrom(paramInputStream);
    }

    public static Frog$Entry parseDelimitedFrom(InputStream paramInputStream, ExtensionRegistryLite paramExtensionRegistryLite)
            throws IOException {
        return PARSER.parseDelimitedFrom(paramInputStream, paramExtensionRegistryLite);
    }

    public static Frog$Entry parseFrom(CodedInputStream paramCodedInputStream)
            throws IOException {
        return PARSER.parseFrom(paramCodedInputStream);
    }

    public static Frog$Entry parseFrom(CodedInputStream paramCodedInputStream, ExtensionRegistryLite paramExtensionRegistryLite)
            throws IOException {
        return PARSER.parseFrom(paramCodedInputStream, paramExtensionRegistryLite);
    }

    public static EntryBuilder newBuilder() {
        return EntryBuilder.create();
    }

    public EntryBuilder newBuilderForType() {
        return newBuilder();
    }

    public static EntryBuilder newBuilder(Frog$Entry paramFrog$Entry) {
        // Starts from an empty builder and merges in every set field of the given message.
        return newBuilder().mergeEntry(paramFrog$Entry);
    }

    public EntryBuilder toBuilder() {
        return newBuilder(this);
    }

    protected EntryBuilder newBuilderForType(GeneratedMessage.BuilderParent paramBuilderParent) {
        return new EntryBuilder(paramBuilderParent, (byte) 0);
    }
}
