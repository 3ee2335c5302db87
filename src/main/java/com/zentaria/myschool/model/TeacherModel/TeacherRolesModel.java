/*
 * Holds one teacher role as four Strings: an id, a value, an initial and a name.
 */
package com.zentaria.myschool.model.TeacherModel;

public class TeacherRolesModel {

    String roleId;
    String roleValue;

    /**
     * Arguments run roleId, roleValue, roleInitial, roleName. Only roleId and roleInitial have
     * setters, so roleValue and roleName can be set only here.
     */
    public TeacherRolesModel(String roleId, String roleValue, String roleInitial, String roleName){
        this.roleId = roleId;
        this.roleValue=roleValue;
        this.roleInitial=roleInitial;
        this.roleName=roleName;
    }
    String roleInitial;
    String roleName;

    public String getRoleId() {
        return roleId;
    }

    public String getRoleInitial() {
        return roleInitial;
    }

    public String getRoleName() {
        return roleName;
    }

    public String getRoleValue() {
        return roleValue;
    }

    public void setRoleId(String roleId) {
        this.roleId = roleId;
    }

    public void setRoleInitial(String roleInitial) {
        this.roleInitial = roleInitial;
    }


}
