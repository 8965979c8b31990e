/*
 * Script function named log that evaluates its arguments with the registry's interpreter and
 * records a message through the logger's handler. With one argument, that argument is the message
 * and is logged at level 3. With two or more, the first picks the level from its value's type, the
 * second is the message, and arguments at indexes 2 to 4 become extra strings. The toFile and
 * toLogcat flags are forwarded unchanged on every record, and the call always returns undefined.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class LogFunction extends BaseFunction {
   public final ValueResult logger;
   public final boolean toFile;
   public final boolean toLogcat;

   public LogFunction(ValueResult logger, boolean toFile, boolean toLogcat) {
      super("log");
      this.logger = logger;
      this.toFile = toFile;
      this.toLogcat = toLogcat;
   }

   @Override
   public final RawResult call(FragmentRegistry registry, List args) {
      // The argument list is checked against the name log and the count 1 before anything is
      // evaluated.
      DialogUtils.checkArgCount("log", 1, args);
      int argCount = args.size();
      UndefinedValue undefined = RawResult.undefined;
      ValueResult logger = this.logger;
      // A lone argument is taken as the message, and no level is read from it.
      if (argCount == 1) {
         String message = ((TypedHolder2)registry.interpreter).evaluate(registry, (RawResult)args.get(0)).asString();
         ScoreboardErrorHandler handler = (ScoreboardErrorHandler)logger.handler;
         List extras = Collections.EMPTY_LIST;
         handler.record(3, message, extras, this.toFile, this.toLogcat);
         return undefined;
      } else {
         TypedHolder2 levelInterpreter = (TypedHolder2)registry.interpreter;
         TypedHolder2 interpreter = (TypedHolder2)registry.interpreter;
         RawResult levelArg = (RawResult)args.get(0);
         int level;
         // maps the type code of the first argument to a log level
         switch(DialogUtils.toTypeCode(levelInterpreter.evaluate(registry, levelArg).getType())) {
            // Type codes 2, 3, 5 and 6 give levels 4, 1, 5 and 2. Code 4 and any other code fall
            // back to level 3, the same level the one-argument form uses.
            case 2:
               level = 4;
               break;
            case 3:
               level = 1;
               break;
            case 4:
            default:
               level = 3;
               break;
            case 5:
               level = 5;
               break;
            case 6:
               level = 2;
         }

         String message = interpreter.evaluate(registry, (RawResult)args.get(1)).asString();
         // Exactly two arguments means there are no extras, so the shared empty list is passed.
         if (args.size() == 2) {
            ScoreboardErrorHandler handler = (ScoreboardErrorHandler)logger.handler;
            List extras = Collections.EMPTY_LIST;
            handler.record(level, message, extras, this.toFile, this.toLogcat);
            return undefined;
         } else {
            ArrayList extras = new ArrayList();

            // Extras are capped at three. With 7 arguments, Math.min gives 5, so indexes 2, 3 and
            // 4 are evaluated and indexes 5 and 6 are ignored.
            for(int i = 2; i < Math.min(args.size(), 5); ++i) {
               extras.add(interpreter.evaluate(registry, (RawResult)args.get(i)).asString());
            }

            ((ScoreboardErrorHandler)logger.handler).record(level, message, extras, this.toFile, this.toLogcat);
            return undefined;
         }
      }
   }
}
