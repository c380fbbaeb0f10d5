import java.io.PrintWriter;
import java.lang.reflect.Field;

/** Writes values/public.xml from the compiled R class, so that aapt gives each resource R's id. */
public class PublicIds {
  public static void main(String[] args) throws Exception {
    try (PrintWriter out = new PrintWriter(args[0], "UTF-8")) {
      out.println("<resources>");
      for (Class<?> type : Class.forName("ir.quadavio.patient.R").getClasses()) {
        String kind = type.getSimpleName();
        for (Field field : type.getFields()) {
          String name = kind.equals("style") ? field.getName().replace('_', '.') : field.getName();
          out.printf("  <public type=\"%s\" name=\"%s\" id=\"0x%08x\"/>%n", kind, name, field.getInt(null));
        }
      }
      out.println("</resources>");
    }
  }
}
