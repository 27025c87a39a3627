/*
 * Decides what the current user may do with an object. Each permission needs two things: an
 * AccessRights check on the stored action, and the catalog option for extId being enabled. The
 * object-level methods classify an object as new or existing by its extId, and canEdit(object)
 * uses that to choose between the create check and the edit check.
 */
package unnamed;

import de.peltevia.vivendimobil.data.classes.BenutzerRecht;
import de.peltevia.vivendimobil.data.classes.ObjectDB;

public class ObjectPermissionChecker {
   public final BenutzerRecht.ActionEnum action;
   public final Integer extId;

   public ObjectPermissionChecker(Integer extId, BenutzerRecht.ActionEnum action) {
      this.extId = extId;
      this.action = action;
   }

   /**
    * Each permission maps to an AccessRights method with another name: canCreate uses canRead,
    * canDelete uses canWrite, canEdit uses canStart and canView uses canDelete. The getClass call
    * on protokollFilter throws if that field is null.
    */
   public boolean canCreate() {
      AppServices.protokollFilter.getClass();
      return AccessRights.canRead(this.action) && this.isFlagSet();
   }

   public boolean canDelete() {
      AppServices.protokollFilter.getClass();
      return AccessRights.canWrite(this.action) && this.isFlagSet();
   }

   public boolean canEdit() {
      AppServices.protokollFilter.getClass();
      return AccessRights.canStart(this.action) && this.isFlagSet();
   }

   public boolean canView() {
      AppServices.protokollFilter.getClass();
      return AccessRights.canDelete(this.action) && this.isFlagSet();
   }

   /**
    * Returns the exact negation of isNewObject for every input. Null counts as existing. An extId
    * of null, 0 or below gives false, and 5 gives true.
    */
   public boolean isExistingObject(ObjectDB object) {
      boolean result;
      if(object == null) {
         result = true;
      } else if(object.getExtId() != null && object.getExtId() > 0) {
         result = true;
      } else {
         result = false;
      }

      return result;
   }

   /**
    * Every permission is ANDed with this result, so when it returns false all four permissions are
    * false, whatever the action allows.
    */
   public boolean isFlagSet() {
      return AppServices.katalogFilter.isOptionEnabled(this.extId, false);
   }

   public boolean isNewObject(ObjectDB object) {
      boolean result;
      if(object == null) {
         result = false;
      } else if(object.getExtId() == null || object.getExtId() <= 0) {
         result = true;
      } else {
         result = false;
      }

      return result;
   }

   /**
    * A new object needs the right to create, an existing one the right to edit.
    */
   public boolean canEdit(ObjectDB object) {
      return isNewObject(object) ? canCreate() : canEdit();
   }

   /**
    * The object is ignored: deletion depends only on the action and the extId option.
    */
   public boolean canDelete(ObjectDB object) {
      return canDelete();
   }

   /**
    * The object is shown read-only when it may not be edited (canEdit(object)).
    */
   public boolean isReadOnly(ObjectDB object) {
      return !canEdit(object);
   }
}
