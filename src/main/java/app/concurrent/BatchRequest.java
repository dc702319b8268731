package app.concurrent;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Objects;

import com.google.protobuf.ByteString;
import com.google.protobuf.Internal;
import com.google.protobuf.Internal.IntList;
import com.google.protobuf.Internal.ListAdapter;
import com.google.protobuf.LazyStringList;
import com.google.protobuf.Timestamp;

public final class BatchRequest
  extends GeneratedMessage<BatchRequest, BatchRequestBuilder>
  implements MessageOrBuilder {
  private static final BatchRequest DEFAULT_INSTANCE;
  private static final ListAdapter.Converter<Integer, ItemKind> ENUM_VERIFIER =
    new ItemConverter(0, null);
  private static volatile MessageParser<BatchRequest> parser;
  private Policy policy;
  private String name = "";
  private Timestamp config;
  private Internal.ProtobufList<String> tags = (Internal.ProtobufList<String>) (Internal.ProtobufList) ProtoArrayList.EMPTY;
  private IntList items = IntArrayList.EMPTY;

  static {
    DEFAULT_INSTANCE = new BatchRequest();
    GeneratedMessage.registerDefaultInstance(BatchRequest.class, DEFAULT_INSTANCE);
  }

  public static BatchRequestBuilder newBuilder() {
    return (BatchRequestBuilder) DEFAULT_INSTANCE.createBuilder();
  }

  public static BatchRequest defaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static BatchRequest emptyInstance() {
    return DEFAULT_INSTANCE;
  }

  public static void addAllTags(BatchRequest request, Iterable<String> iterable) {
    Internal.ProtobufList<String> tags = request.tags;
    if (!tags.isModifiable()) {
      int size = tags.size();
      int size2 = size == 0 ? 10 : size + size;
      request.tags = tags.mutableCopyWithCapacity(size2);
    }
    List<String> arrayList = request.tags;
    Objects.requireNonNull(iterable);
    if (iterable instanceof LazyStringList) {
      List<?> list3 = ((LazyStringList) iterable).getUnderlyingElements();
      LazyStringList lazyStringList = (LazyStringList) arrayList;
      int size3 = arrayList.size();

      for (Object obj2 : list3) {
        if (obj2 == null) {
          String valueOf = "Element at index " + (lazyStringList.size() - size3) + " is null.";
          int size7 = lazyStringList.size();
          while (--size7 >= size3) {
            lazyStringList.remove(size7);
          }

          throw new NullPointerException(valueOf);
        }
        if (obj2 instanceof ByteString) {
          lazyStringList.add((ByteString) obj2);
        } else {
          lazyStringList.add((String) obj2);
        }
      }
    } else if (iterable instanceof Marker) {
      arrayList.addAll((Collection<? extends String>) iterable);
    } else {
      if (arrayList instanceof ArrayList && iterable instanceof Collection) {
        ArrayList arrayList2 = (ArrayList) arrayList;
        int size5 = arrayList.size();
        int size6 = ((Collection) iterable).size();
        arrayList2.ensureCapacity(size5 + size6);
      }
      int size5 = arrayList.size();
      for (String element : iterable) {
        if (element == null) {
          String valueOf2 = "Element at index " + (arrayList.size() - size5) + " is null.";
          int size7 = arrayList.size();
          while (--size7 >= size5) {
            arrayList.remove(size7);
          }

          throw new NullPointerException(valueOf2);
        }
        arrayList.add(element);
      }
    }
  }

  public static void addAllItems(BatchRequest batchRequest, Iterable<? extends ItemKind> iterable) {
    IntList intList = batchRequest.items;
    if (!intList.isModifiable()) {
      int size = intList.size();
      int size2 = size == 0 ? 10 : size + size;
      batchRequest.items = intList.mutableCopyWithCapacity(size2);
    }
    for (ItemKind object2 : iterable) {
      IntList intList2 = batchRequest.items;
      int number = object2.getNumber();
      intList2.addInt(number);
    }
  }

  @Override
  public final Object dispatch(int method) {
    switch (method - 1) {
      case 0:
        return (byte) 1;
      case 2:
        Object[] objects = {"", "", "", "", ""};
        return new MessageInfo(DEFAULT_INSTANCE, "", objects);
      case 3:
        return new BatchRequest();
      case 4:
        return new BatchRequestBuilder(null);
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        MessageParser<BatchRequest> parser = BatchRequest.parser;
        if (parser == null) {
          synchronized (BatchRequest.class) {
            parser = BatchRequest.parser;
            if (BatchRequest.parser == null) {
              parser = new DefaultParser<>(BatchRequest.DEFAULT_INSTANCE);
              BatchRequest.parser = parser;
            }
          }
        }
        return parser;
      default:
        return null;
    }
  }

  public static void setPolicy(BatchRequest request, Policy policy) {
    Objects.requireNonNull(policy);
    request.policy = policy;
  }

  public static void setName(BatchRequest request, String name) {
    Objects.requireNonNull(name);
    request.name = name;
  }

  public static void setConfig(BatchRequest batchRequest, Timestamp clientSignals) {
    Objects.requireNonNull(clientSignals);
    batchRequest.config = clientSignals;
  }

  public final Timestamp getConfig() {
    Timestamp condition2;
    Timestamp condition = this.config;
    if (condition == null) {
      condition2 = Timestamp.getDefaultInstance();
    } else {
      condition2 = condition;
    }
    return condition2;
  }

  public final Policy getPolicy() {
    Policy result;
    Policy policy = this.policy;
    if (policy == null) {
      result = Policy.getDefaultInstance();
    } else {
      result = policy;
    }
    return result;
  }

  public final String getName() {
    return name;
  }

  public final List<String> getTagsList() {
    return tags;
  }

  public final List<ItemKind> getItemsList() {
    return new ListAdapter<>(items, ENUM_VERIFIER);
  }
}
