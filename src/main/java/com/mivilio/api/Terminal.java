/*
 * Wraps a SOAP-generated terminal record in an app-side model. The constructor copies the id,
 * supplier and status flags, takes name, registration and type from the nested platform object,
 * and turns the two "do not" flags into positive notify/escalate flags. Script, organisation id
 * and highest report id start null and are filled in later through setters. Rights start empty,
 * and later rights are merged into them.
 */
package com.mivilio.api;

import com.mivilio.api.wsdl.terminal;

public class Terminal {
    private Integer organisationId;
    private Integer id;
    private String name;
    private String registration;
    private String type;
    private String supplier;

    private boolean isOperationNormal;
    private boolean shouldNotify;
    private boolean shouldEscalate;
    private boolean isOwnedByUser;
    private Integer profileId;
    private Integer scriptId;

    private ScriptCapability script;
    private Rights rights;

    /**
     * The source must have a non-null platform, because three fields are read through it;
     * organisationId is not copied here and stays null until setOrganisationId is called.
     */
    public Terminal(terminal terminal) {
        this.id = terminal.id;
        this.name = terminal.platform.name;
        this.registration = terminal.platform.registration;
        this.type = terminal.platform.category;
        this.supplier = terminal.supplier;
        this.isOperationNormal = terminal.is_ops_normal;
        // Negated so the flag reads positively: DoNotNotify true gives shouldNotify false, and the
        // same holds for escalation below.
        this.shouldNotify = !terminal.DoNotNotify;
        this.shouldEscalate = !terminal.DoNotEscalate;
        this.isOwnedByUser = terminal.ownedByUser;
        this.profileId = terminal.profile_id;
        this.scriptId = terminal.script_id;
        this.script = null;
        // Because rights starts non-null here and is only assigned null-free elsewhere, setRights
        // always takes its merge branch.
        this.rights = new Rights();
        this.highestReportId = null;
    }

    /**
     * Registration wins over name, with "-" when both are empty; for example, registration "" and
     * name "Truck 7" returns "Truck 7".
     */
    public String getDisplayName() {
        if (this.registration.length() > 0) {
            return this.registration;
        } else if (this.name.length() > 0) {
            return this.name;
        }
        return "-";
    }

    private Long highestReportId;
    public Long getHighestReportId() {
        return highestReportId;
    }

    public void setHighestReportId(Long highestReportId) {
        this.highestReportId = highestReportId;
    }

    public String getName() {
        return name;
    }

    public String getRegistration() {
        return registration;
    }

    public String getType() {
        return type;
    }

    public String getSupplier() {
        return supplier;
    }

    public Integer getId() {
        return id;
    }

    public boolean isShouldNotify() {
        return shouldNotify;
    }

    public boolean isShouldEscalate() {
        return shouldEscalate;
    }

    public boolean isOwnedByUser() {
        return isOwnedByUser;
    }

    public boolean isOperationNormal() {
        return isOperationNormal;
    }

    public ScriptCapability getScript() {
        return script;
    }

    public Integer getProfileId() {
        return profileId;
    }

    public Integer getScriptId() {
        return scriptId;
    }

    public void setScript(ScriptCapability script) {
        this.script = script;
    }


    public Rights getRights() {
        return rights;
    }

    /**
     * Merges the given rights into the current ones rather than replacing them, so repeated calls
     * accumulate.
     */
    public void setRights(Rights rights) {
        if (this.rights != null) {
            this.rights.merge(rights);
        } else {
            this.rights = rights;
        }
    }

    public Integer getOrganisationId() {
        return organisationId;
    }

    public void setOrganisationId(Integer organisationId) {
        this.organisationId = organisationId;
    }
}
