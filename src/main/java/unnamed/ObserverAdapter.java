/*
 * Observer and disposable in one, working in one of two modes that the constructor records in
 * kind. In kind 0, each item goes to a consumer and the subscription lives in this AtomicReference
 * itself. An error in kind 0 marks it disposed and clears the error handler owner's updating flag.
 * In kind 1, every event is relayed downstream and the subscription lives in the AtomicReference
 * held in upstream.
 */
package unnamed;

import java.util.Arrays;
import java.util.concurrent.atomic.AtomicReference;

public final class ObserverAdapter extends AtomicReference implements EventObserver, Disposable {
   public final byte kind;
   public final Object target;
   public final Object upstream;

   public ObserverAdapter(TaskDispatcher2 consumer, ErrorHandler errorHandler) {
      super();
      this.kind = 0;
      this.target = consumer;
      this.upstream = errorHandler;
   }

   public ObserverAdapter(EventObserver downstream) {
      super();
      this.kind = 1;
      this.target = downstream;
      this.upstream = new AtomicReference();
   }

   @Override
   public final void dispose() {
      switch(this.kind) {
      case 0:
         DisposalState.dispose(this);
         break;
      default:
         // Kind 1 releases the upstream subscription first and then marks this reference disposed
         // too.
         DisposalState.dispose((AtomicReference)this.upstream);
         DisposalState.dispose(this);
      }

   }

   @Override
   public final void onSubscribe(Disposable disposable) {
      switch(this.kind) {
      case 0:
         DisposalState.setOnce(this, disposable);
         return;
      default:
         DisposalState.setOnce((AtomicReference)this.upstream, disposable);
      }
   }

   @Override
   public final void onComplete() {
      switch(this.kind) {
      case 0:
         // Completion in kind 0 only marks this reference disposed, and the consumer gets no call.
         if (this.get() != DisposalState.DISPOSED) {
            this.lazySet(DisposalState.DISPOSED);
            return;
         }
         break;
      default:
         ((EventObserver)this.target).onComplete();
      }

   }

   @Override
   public final void onError(Throwable error) {
      switch(this.kind) {
      case 0:
         // An error that arrives after disposal goes to IconUtils.handleError instead of the
         // owner.
         if (this.get() == DisposalState.DISPOSED) {
            IconUtils.handleError(error);
            return;
         }

         // This is marked disposed before the owner is touched, so any later error takes the
         // branch above.
         this.lazySet(DisposalState.DISPOSED);

         try {
            ((ErrorHandler)this.upstream).owner.updating = false;
         } catch (Throwable handlerError) {
            IconUtils.throwIfFatal(handlerError);
            // A failure while clearing the flag is reported together with the original error.
            IconUtils.handleError(new CompositeFailure(Arrays.asList(new Throwable[]{error, handlerError})));
         }
         return;
      default:
         ((EventObserver)this.target).onError(error);
      }
   }

   @Override
   public final void onNext(Object value) {
      byte kind = this.kind;
      switch(kind) {
      case 0:
         if (this.get() == DisposalState.DISPOSED) {
            return;
         }

         try {
            ((TaskDispatcher2)this.target).accept(value);
         } catch (Throwable error) {
            IconUtils.throwIfFatal(error);
            ((Disposable)this.get()).dispose();
            this.onError(error);
         }
         break;
      default:
         ((EventObserver)this.target).onNext(value);
      }

   }
}
