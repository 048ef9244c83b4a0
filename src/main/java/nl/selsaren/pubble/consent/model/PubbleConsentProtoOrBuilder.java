package nl.selsaren.pubble.consent.model;

import com.google.protobuf.MessageLiteOrBuilder;
import java.util.List;

/**
 * The fields of {@link PubbleConsentProto} and its builder.
 */
public interface PubbleConsentProtoOrBuilder extends MessageLiteOrBuilder {
    int getVersion();

    List<String> getConsentValuesList();

    String getConsentToken();
}
