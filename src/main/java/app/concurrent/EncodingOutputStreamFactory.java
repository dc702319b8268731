/*
 * Builds a stack of output streams for an EncodingContext. The stack starts with the stream opened
 * on the destination, then an optional encoding layer, then one stream per output stage. The list
 * is then reversed so the outermost stream comes first, and that stream is returned. When an
 * encoder task array is set, its first task is linked to the innermost and outermost streams.
 */
package app.concurrent;

import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import com.google.common.collect.Iterables;

public final class EncodingOutputStreamFactory implements StreamFactory {
   public Object encoders;
   
   @Override
   public final Object open(EncodingContext encodingContext) throws IOException {
      OutputStream outputStream = encodingContext.factory.openStream(encodingContext.destination);
      ArrayList<OutputStream> streams = new ArrayList<OutputStream>();
      streams.add(outputStream);

      // Wrappers whose createEncoder returns null contribute nothing. If no wrapper yields an
      // encoder, no encoding layer is added.
      if (!encodingContext.wrappers.isEmpty()) {
         List<StreamWrapper> wrappers = encodingContext.wrappers;
         ArrayList<StreamEncoder> activeEncoders = new ArrayList<>();
         for (StreamWrapper wrapper : wrappers) {
            StreamEncoder streamEncoder = wrapper.createEncoder();
            if (streamEncoder != null) {
               activeEncoders.add(streamEncoder);
            }
         }
         EncodingOutputStream encodingOutputStream;
         if (!activeEncoders.isEmpty()) {
            encodingOutputStream = new EncodingOutputStream(outputStream, activeEncoders);
         } else {
            encodingOutputStream = null;
         }
         if (encodingOutputStream != null) {
            streams.add(encodingOutputStream);
         }
      }

      // The update clause adds each stage's stream after the body has read the current last entry
      // into outputStream. openStream takes no arguments, so the layering is recorded only by the
      // order of the list.
      for(Iterator stageIterator = encodingContext.stages.iterator(); stageIterator.hasNext(); streams.add(((OutputStage)stageIterator.next()).openStream())) {
         outputStream = (OutputStream) Iterables.getLast(streams);
      }

      // After reversing, index 0 is the last stream opened and the last element is the base
      // stream. For example, with one encoder and one stage, [base, encoding, stage] becomes
      // [stage, encoding, base].
      Collections.reverse(streams);
      // encoders is held as an Object and cast here, so any value that is not an ExecuteTask array
      // throws ClassCastException.
      ExecuteTask[] encoders = (ExecuteTask[]) this.encoders;
      if (encoders != null) {
         ExecuteTask encoder = encoders[0];
         // A null first slot throws NullPointerException here.
         Objects.requireNonNull(encoder);
         outputStream = (OutputStream) Iterables.getLast(streams);
         // The task is wired only when the base stream implements EncodingStream. Its delegate
         // becomes the base stream and its source becomes the outermost stream.
         if (outputStream instanceof EncodingStream) {
            encoder.delegate = (EncodingStream)outputStream;
            encoder.source = (OutputStream) streams.get(0);
         }
      }

      return (OutputStream) streams.get(0);
   }
}
