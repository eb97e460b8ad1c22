/*
 * The Absorber's backpack model: a "backpack" part with the pack and its tank, worn on the body.
 */
package com.beldavel.calamitycurios.baubles.client;

import com.beldavel.calamitycurios.CalamityCurios;

import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;

public final class ModelAbsorber {
    /**
     * The layer is identified by the calamitycurios:the_absorber id together with the name main;
     * the code that bakes or draws this model must use the same pair.
     */
    public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(
            CalamityCurios.prefix("the_absorber"), "main");

    private ModelAbsorber() {
    }

    public static LayerDefinition createBodyLayer() {
        MeshDefinition mesh = new MeshDefinition();
        // The pack is 8 wide, 9 tall and 3 deep at z 2 to 5, behind the body, and the tank sits
        // behind it at z 5 to 7. The pack's UVs fill rows 0 to 11 (3 + 9), so the tank starts at
        // row 12 to avoid overlapping them.
        mesh.getRoot().addOrReplaceChild("backpack", CubeListBuilder.create()
                .texOffs(0, 0).addBox(-4.0F, 1.0F, 2.0F, 8.0F, 9.0F, 3.0F)
                .texOffs(0, 12).addBox(-2.0F, 2.0F, 5.0F, 4.0F, 7.0F, 2.0F), PartPose.ZERO);
        // A 32 by 32 texture fits both: the pack needs 22 by 12 pixels and the tank 12 by 9
        // starting at row 12.
        return LayerDefinition.create(mesh, 32, 32);
    }
}
