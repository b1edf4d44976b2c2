package unnamed;

import com.vallenix.frog.v2.protobuf.Frog;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.RepeatedFieldBuilder;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Builder for Frog.Header. Bits 0x0001 to 0x1000 of bitField0_ mark the thirteen scalar fields as
 * set, so a fully set header has the low bits 0x1FFF. Bit 0x2000 means keyValues_ is a private
 * mutable copy.
 */
public final class HeaderBuilder extends GeneratedMessage.Builder<HeaderBuilder>
        implements HeaderOrBuilder {
    public int bitField0_;

    private long userId_;

    private int device_;

    public Object deviceId_ = "";

    public Object osVersion_ = "";

    public Object appVersion_ = "";

    public Object model_ = "";

    public Object manufacturer_ = "";

    public Object operator_ = "";

    public Object phoneNumber_ = "";

    private double screenSize_;

    private double screenWidth_;

    private double screenHeight_;

    public Object imei_ = "";

    public List<Frog.KeyValue> keyValues_ =
            Collections.emptyList();

    /**
     * When non-null this holds the key values and keyValues_ is null, so every list access must
     * check this first.
     */
    public RepeatedFieldBuilder<Frog.KeyValue, KeyValueBuilder, KeyValueOrBuilder> keyValuesBuilder_;

    // The byte parameter only sets this constructor apart from the private one.
    public HeaderBuilder(GeneratedMessage.BuilderParent parent, byte ignored) {
        this(parent);
    }

    public static HeaderBuilder create() {
        return new HeaderBuilder();
    }

    private HeaderBuilder() {
        maybeForceBuilderInitialization();
    }

    private HeaderBuilder(
            GeneratedMessage.BuilderParent parent) {
        super(parent);
        maybeForceBuilderInitialization();
    }

    private void maybeForceBuilderInitialization() {
        if (Frog.Header.alwaysUseFieldBuilders) {
            getKeyValuesFieldBuilder();
        }
    }

    /**
     * Resets every field and its presence bit. An existing field builder is emptied, not dropped.
     */
    @Override
    public HeaderBuilder clear() {
        super.clear();
        userId_ = 0L;
        bitField0_ = (bitField0_ & ~0x00000001);
        device_ = 0;
        bitField0_ = (bitField0_ & ~0x00000002);
        deviceId_ = "";
        bitField0_ = (bitField0_ & ~0x00000004);
        osVersion_ = "";
        bitField0_ = (bitField0_ & ~0x00000008);
        appVersion_ = "";
        bitField0_ = (bitField0_ & ~0x00000010);
        model_ = "";
        bitField0_ = (bitField0_ & ~0x00000020);
        manufacturer_ = "";
        bitField0_ = (bitField0_ & ~0x00000040);
        operator_ = "";
        bitField0_ = (bitField0_ & ~0x00000080);
        phoneNumber_ = "";
        bitField0_ = (bitField0_ & ~0x00000100);
        screenSize_ = 0D;
        bitField0_ = (bitField0_ & ~0x00000200);
        screenWidth_ = 0D;
        bitField0_ = (bitField0_ & ~0x00000400);
        screenHeight_ = 0D;
        bitField0_ = (bitField0_ & ~0x00000800);
        imei_ = "";
        bitField0_ = (bitField0_ & ~0x00001000);
        if (keyValuesBuilder_ == null) {
            keyValues_ = Collections.emptyList();
            bitField0_ = (bitField0_ & ~0x00002000);
        } else {
            keyValuesBuilder_.clear();
        }
        return this;
    }

    /**
     * Goes through buildPartial, so cloning works even when required fields are missing.
     */
    @Override
    public HeaderBuilder clone() {
        return create().mergeHeader(buildPartial());
    }

    @Override
    protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
        return Frog.getHeaderFieldAccessorTable().ensureFieldAccessorsInitialized(Frog.Header.class, HeaderBuilder.class);
    }

    @Override
    public Descriptors.Descriptor getDescriptorForType() {
        return Frog.getHeaderDescriptor();
    }

    @Override
    public Frog.Header getDefaultInstanceForType() {
        return Frog.Header.getDefaultInstance();
    }

    @Override
    public Frog.Header build() {
        Frog.Header result = buildPartial();
        if (!result.isInitialized()) {
            throw newUninitializedMessageException(result);
        }
        return result;
    }

    /**
     * Every value is copied, but only presence bits that were set carry over to the message. The
     * key values go into the message's extension_ field without copying.
     */
    @Override
    public Frog.Header buildPartial() {
        Frog.Header result = new Frog.Header(this, null);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
            to_bitField0_ |= 0x00000001;
        }
        result.userId_ = userId_;
        if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
            to_bitField0_ |= 0x00000002;
        }
        result.device_ = device_;
        if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
            to_bitField0_ |= 0x00000004;
        }
        result.deviceId_ = deviceId_;
        if (((from_bitField0_ & 0x00000008) == 0x00000008)) {
            to_bitField0_ |= 0x00000008;
        }
        result.osVersion_ = osVersion_;
        if (((from_bitField0_ & 0x00000010) == 0x00000010)) {
            to_bitField0_ |= 0x00000010;
        }
        result.appVersion_ = appVersion_;
        if (((from_bitField0_ & 0x00000020) == 0x00000020)) {
            to_bitField0_ |= 0x00000020;
        }
        result.model_ = model_;
        if (((from_bitField0_ & 0x00000040) == 0x00000040)) {
            to_bitField0_ |= 0x00000040;
        }
        result.manufacturer_ = manufacturer_;
        if (((from_bitField0_ & 0x00000080) == 0x00000080)) {
            to_bitField0_ |= 0x00000080;
        }
        result.operator_ = operator_;
        if (((from_bitField0_ & 0x00000100) == 0x00000100)) {
            to_bitField0_ |= 0x00000100;
        }
        result.phoneNumber_ = phoneNumber_;
        if (((from_bitField0_ & 0x00000200) == 0x00000200)) {
            to_bitField0_ |= 0x00000200;
        }
        result.screenSize_ = screenSize_;
        if (((from_bitField0_ & 0x00000400) == 0x00000400)) {
            to_bitField0_ |= 0x00000400;
        }
        result.screenWidth_ = screenWidth_;
        if (((from_bitField0_ & 0x00000800) == 0x00000800)) {
            to_bitField0_ |= 0x00000800;
        }
        result.screenHeight_ = screenHeight_;
        if (((from_bitField0_ & 0x00001000) == 0x00001000)) {
            to_bitField0_ |= 0x00001000;
        }
        result.imei_ = imei_;
        if (keyValuesBuilder_ == null) {
            // Freezing the list and clearing bit 0x2000 lets the message share it. A later change
            // in this builder copies it first and leaves the built header untouched.
            if (((bitField0_ & 0x00002000) == 0x00002000)) {
                keyValues_ = Collections.unmodifiableList(keyValues_);
                bitField0_ = (bitField0_ & ~0x00002000);
            }
            result.extension_ = keyValues_;
        } else {
            result.extension_ = keyValuesBuilder_.build();
        }
        result.bitField0_ = to_bitField0_;
        onBuilt();
        return result;
    }

    @Override
    public HeaderBuilder mergeFrom(Message other) {
        if (other instanceof Frog.Header) {
            return mergeHeader((Frog.Header) other);
        } else {
            super.mergeFrom(other);
            return this;
        }
    }

    public HeaderBuilder mergeHeader(Frog.Header other) {
        // Identity check: merging the default instance changes nothing.
        if (other == Frog.Header.getDefaultInstance()) return this;
        if (other.hasUserId()) {
            setUserId(other.getUserId());
        }
        if (other.hasDevice()) {
            setDevice(other.getDevice());
        }
        // String fields take the other message's stored object as is, without a setter, and set
        // their presence bit by hand.
        if (other.hasDeviceId()) {
            bitField0_ |= 0x00000004;
            deviceId_ = other.deviceId_;
            onChanged();
        }
        if (other.hasOsVersion()) {
            bitField0_ |= 0x00000008;
            osVersion_ = other.osVersion_;
            onChanged();
        }
        if (other.hasAppVersion()) {
            bitField0_ |= 0x00000010;
            appVersion_ = other.appVersion_;
            onChanged();
        }
        if (other.hasModel()) {
            bitField0_ |= 0x00000020;
            model_ = other.model_;
            onChanged();
        }
        if (other.hasManufacturer()) {
            bitField0_ |= 0x00000040;
            manufacturer_ = other.manufacturer_;
            onChanged();
        }
        if (other.hasOperator()) {
            bitField0_ |= 0x00000080;
            operator_ = other.operator_;
            onChanged();
        }
        if (other.hasPhoneNumber()) {
            bitField0_ |= 0x00000100;
            phoneNumber_ = other.phoneNumber_;
            onChanged();
        }
        if (other.hasScreenSize()) {
            setScreenSize(other.getScreenSize());
        }
        if (other.hasScreenWidth()) {
            setScreenWidth(other.getScreenWidth());
        }
        if (other.hasScreenHeight()) {
            setScreenHeight(other.getScreenHeight());
        }
        if (other.hasImei()) {
            bitField0_ |= 0x00001000;
            imei_ = other.imei_;
            onChanged();
        }
        // The other header keeps its key values in extension_.
        if (keyValuesBuilder_ == null) {
            if (!other.extension_.isEmpty()) {
                // An empty list here adopts the other list without copying. The ownership bit is
                // cleared so a later add copies first.
                if (keyValues_.isEmpty()) {
                    keyValues_ = other.extension_;
                    bitField0_ = (bitField0_ & ~0x00002000);
                } else {
                    ensureKeyValuesMutable();
                    keyValues_.addAll(other.extension_);
                }
                onChanged();
            }
        } else {
            if (!other.extension_.isEmpty()) {
                // An empty field builder is discarded to adopt the other list, and a new one is
                // made only if alwaysUseFieldBuilders demands it.
                if (keyValuesBuilder_.isEmpty()) {
                    keyValuesBuilder_.dispose();
                    keyValuesBuilder_ = null;
                    keyValues_ = other.extension_;
                    bitField0_ = (bitField0_ & ~0x00002000);
                    keyValuesBuilder_ =
                            Frog.Header.alwaysUseFieldBuilders ?
                                    getKeyValuesFieldBuilder() : null;
                } else {
                    keyValuesBuilder_.addAllMessages(other.extension_);
                }
            }
        }
        this.mergeUnknownFields(other.getUnknownFields());
        return this;
    }

    /**
     * All thirteen scalar fields are required, including the strings and the three screen values.
     * Every key value must also be initialized.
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
        if ((bitField0_ & 0x00000020) != 0x00000020) {
            return false;
        }
        if ((bitField0_ & 0x00000040) != 0x00000040) {
            return false;
        }
        if ((bitField0_ & 0x00000080) != 0x00000080) {
            return false;
        }
        if ((bitField0_ & 0x00000100) != 0x00000100) {
            return false;
        }
        if ((bitField0_ & 0x00000200) != 0x00000200) {
            return false;
        }
        if ((bitField0_ & 0x00000400) != 0x00000400) {
            return false;
        }
        if ((bitField0_ & 0x00000800) != 0x00000800) {
            return false;
        }
        if ((bitField0_ & 0x00001000) != 0x00001000) {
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

    /**
     * If parsing fails, whatever was read is merged in finally and the exception is then rethrown.
     * The builder is left holding that partial header.
     */
    @Override
    public HeaderBuilder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        Frog.Header parsedMessage = null;
        try {
            parsedMessage = Frog.Header.PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
            parsedMessage = (Frog.Header) e.getUnfinishedMessage();
            throw e;
        } finally {
            if (parsedMessage != null) {
                mergeHeader(parsedMessage);
            }
        }
        return this;
    }

    public HeaderBuilder setUserId(long value) {
        bitField0_ |= 0x00000001;
        userId_ = value;
        onChanged();
        return this;
    }

    public HeaderBuilder setDevice(int value) {
        bitField0_ |= 0x00000002;
        device_ = value;
        onChanged();
        return this;
    }

    public HeaderBuilder setScreenSize(double value) {
        bitField0_ |= 0x00000200;
        screenSize_ = value;
        onChanged();
        return this;
    }

    public HeaderBuilder setScreenWidth(double value) {
        bitField0_ |= 0x00000400;
        screenWidth_ = value;
        onChanged();
        return this;
    }

    public HeaderBuilder setScreenHeight(double value) {
        bitField0_ |= 0x00000800;
        screenHeight_ = value;
        onChanged();
        return this;
    }

    /**
     * Copy-on-write: the list may be shared with a built message or unmodifiable until this copies
     * it and sets bit 0x2000.
     */
    public void ensureKeyValuesMutable() {
        if (!((bitField0_ & 0x00002000) == 0x00002000)) {
            keyValues_ = new ArrayList<Frog.KeyValue>(keyValues_);
            bitField0_ |= 0x00002000;
        }
    }

    /**
     * Hands the list and its ownership flag to the new field builder, then nulls keyValues_ so
     * only the builder is used from then on.
     */
    private RepeatedFieldBuilder<Frog.KeyValue, KeyValueBuilder, KeyValueOrBuilder> getKeyValuesFieldBuilder() {
        if (keyValuesBuilder_ == null) {
            keyValuesBuilder_ = new RepeatedFieldBuilder<>(
                    keyValues_,
                    ((bitField0_ & 0x00002000) == 0x00002000),
                    getParentForChildren(),
                    isClean());
            keyValues_ = null;
        }
        return keyValuesBuilder_;
    }
}
