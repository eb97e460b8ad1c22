/*
 * Draws the mod's wearable accessories on the player model in two stages. extract reads the
 * player's visible curios and shield data into an Accessories record of prepared item render
 * states and flags. submit, given a render state carrying that record under ACCESSORIES, queues
 * the gloves, head and back items, the absorber backpack, the heart overlay model and the bubble
 * shield. Each piece pushes the pose, attaches to a part of the parent PlayerModel and pops again,
 * so the pieces do not disturb each other's transforms.
 */
package com.beldavel.calamitycurios.baubles.client;

import com.beldavel.calamitycurios.CalamityCurios;
import com.beldavel.calamitycurios.cap.ShieldData;
import com.beldavel.calamitycurios.init.CCAttachments;
import com.beldavel.calamitycurios.init.CCItems;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;

import net.minecraft.client.Minecraft;
import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.player.PlayerModel;
import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.client.renderer.entity.state.AvatarRenderState;
import net.minecraft.client.renderer.item.ItemStackRenderState;
import net.minecraft.client.renderer.rendertype.RenderTypes;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.Identifier;
import net.minecraft.util.context.ContextKey;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.HumanoidArm;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;

import top.theillusivec4.curios.api.CuriosApi;
import top.theillusivec4.curios.api.SlotResult;

public final class PlayerAccessoryLayer extends RenderLayer<AvatarRenderState, PlayerModel> {
    /**
     * Key under which the Accessories record travels in the render state; submit draws nothing
     * when it is absent.
     */
    public static final ContextKey<Accessories> ACCESSORIES =
            new ContextKey<>(CalamityCurios.prefix("accessories"));
    public static final ModelLayerLocation HEART_LAYER = new ModelLayerLocation(
            CalamityCurios.prefix("mechanical_heart"), "main");

    private static final Identifier HEART_TEXTURE = CalamityCurios.prefix("textures/layer/mechanical_heart_outlayer.png");
    private static final Identifier ABSORBER_TEXTURE = CalamityCurios.prefix("textures/layer/the_absorber_model.png");
    private static final Identifier SHIELD_TEXTURE = CalamityCurios.prefix("textures/layer/shield.png");

    private final ModelPart backpack;
    private final ModelPart bubble;
    private final HumanoidModel<AvatarRenderState> heart;

    public PlayerAccessoryLayer(RenderLayerParent<AvatarRenderState, PlayerModel> parent, EntityModelSet models) {
        super(parent);
        // Only the named child parts are kept from the absorber and bubble layers, while the heart
        // layer is wrapped in a full humanoid model.
        backpack = models.bakeLayer(ModelAbsorber.LAYER_LOCATION).getChild("backpack");
        bubble = models.bakeLayer(ModelBubbleShield.LAYER_LOCATION).getChild("bubble");
        heart = new HumanoidModel<>(models.bakeLayer(HEART_LAYER));
        // The hat part is hidden so it is not drawn with the rest of the inflated mesh.
        heart.hat.visible = false;
    }

    public static LayerDefinition createHeartLayer() {
        // The standard humanoid mesh inflated by 0.35 on a 64x64 texture, so the heart texture
        // sits just outside the player's own model.
        return LayerDefinition.create(
                HumanoidModel.createMesh(new CubeDeformation(0.35F), 0.0F), 64, 64);
    }

    public static Accessories extract(Player player) {
        ItemStack crab = visibleStack(player, CCItems.CRAWCARAPACE.get());
        ItemStack baro = visibleStack(player, CCItems.BAROCLAW.get());
        // With a baroclaw visible, it takes the right hand and a crawcarapace, if any, takes the
        // left. Otherwise a crawcarapace goes on the right and the left stays empty.
        ItemStack right = baro.isEmpty() ? crab : baro;
        ItemStack left = baro.isEmpty() ? ItemStack.EMPTY : crab;

        // Earlier items win: the turtle shell over the giant shell, and blue, then green, then
        // pink jelly for the head.
        ItemStack back = firstVisible(player, CCItems.giantTurtleShell.get(), CCItems.GIANTSHELL.get());
        ItemStack head = firstVisible(player, CCItems.blueJelly.get(),
                CCItems.greenJelly.get(), CCItems.pinkJelly.get());
        // The bubble shows only while the shield data holds at least one heart and a rover drive
        // or sponge is visibly worn.
        boolean shield = player.getData(CCAttachments.DATA_SHIELD).heartCount > 0
                && !firstVisible(player, CCItems.roverDrive.get(), CCItems.theSponge.get()).isEmpty();
        return new Accessories(
                itemState(player, right, ItemDisplayContext.THIRD_PERSON_RIGHT_HAND),
                itemState(player, left, ItemDisplayContext.THIRD_PERSON_LEFT_HAND),
                itemState(player, back, ItemDisplayContext.HEAD),
                itemState(player, head, ItemDisplayContext.HEAD),
                !visibleStack(player, CCItems.theAbsorber.get()).isEmpty(),
                !visibleStack(player, CCItems.MECHANICAL_HEART.get()).isEmpty(),
                shield,
                !player.getItemBySlot(EquipmentSlot.CHEST).isEmpty());
    }

    /**
     * Returns the stack of the first copy of the item sitting in a visible curio slot, or EMPTY
     * when there is none or no curios inventory.
     */
    private static ItemStack visibleStack(Player player, Item item) {
        return CuriosApi.getCuriosInventory(player)
                .flatMap(handler -> handler.findCurios(item).stream()
                        .filter(result -> result.slotContext().visible())
                        .findFirst())
                .map(SlotResult::stack)
                .orElse(ItemStack.EMPTY);
    }

    private static ItemStack firstVisible(Player player, Item... items) {
        for (Item item : items) {
            ItemStack stack = visibleStack(player, item);
            if (!stack.isEmpty()) {
                return stack;
            }
        }
        return ItemStack.EMPTY;
    }

    /**
     * An empty stack gets an unfilled state, which submit treats as empty and skips.
     */
    private static ItemStackRenderState itemState(Player player, ItemStack stack, ItemDisplayContext context) {
        ItemStackRenderState state = new ItemStackRenderState();
        if (!stack.isEmpty()) {
            Minecraft.getInstance().getItemModelResolver().updateForLiving(state, stack, context, player);
        }
        return state;
    }

    @Override
    public void submit(PoseStack pose, SubmitNodeCollector collector, int light, AvatarRenderState state,
            float yRot, float xRot) {
        Accessories accessories = state.getRenderData(ACCESSORIES);
        // Invisible and spectator players show no accessories.
        if (accessories == null || state.isInvisible || state.isSpectator) {
            return;
        }
        submitGlove(pose, collector, light, state, accessories.right(), HumanoidArm.RIGHT);
        submitGlove(pose, collector, light, state, accessories.left(), HumanoidArm.LEFT);

        if (!accessories.head().isEmpty()) {
            pose.pushPose();
            // Applying the root and then the head transforms makes the item follow the head's
            // rotation.
            this.getParentModel().root().translateAndRotate(pose);
            this.getParentModel().head.translateAndRotate(pose);
            accessories.head().submit(pose, collector, light, OverlayTexture.NO_OVERLAY, state.outlineColor);
            pose.popPose();
        }
        if (!accessories.back().isEmpty()) {
            pose.pushPose();
            translateToBody(pose);
            pose.scale(0.4F, 0.4F, 0.4F);
            pose.mulPose(Axis.ZP.rotationDegrees(180.0F));
            // The item is shrunk to 40% and turned 180 degrees around Z before this offset; with
            // chest armor it sits at z 0.03 instead of -0.02.
            pose.translate(0.0F, -0.8F, accessories.chestArmor() ? 0.03F : -0.02F);
            accessories.back().submit(pose, collector, light, OverlayTexture.NO_OVERLAY, state.outlineColor);
            pose.popPose();
        }
        if (accessories.absorber()) {
            pose.pushPose();
            translateToBody(pose);
            // Worn chest armor pushes the backpack 0.1 further along z.
            if (accessories.chestArmor()) {
                pose.translate(0.0F, 0.0F, 0.1F);
            }
            collector.submitModelPart(backpack, pose, RenderTypes.entityCutout(ABSORBER_TEXTURE),
                    light, OverlayTexture.NO_OVERLAY, null, false, false, -1, null, state.outlineColor);
            pose.popPose();
        }
        if (accessories.heart()) {
            // The heart is submitted as a whole model together with the avatar state, unlike the
            // backpack and bubble, which are single model parts.
            collector.submitModel(heart, state, pose, RenderTypes.entityCutout(HEART_TEXTURE),
                    light, OverlayTexture.NO_OVERLAY, -1, null, state.outlineColor, null);
        }
        if (accessories.shield()) {
            pose.pushPose();
            this.getParentModel().root().translateAndRotate(pose);
            var body = this.getParentModel().body;
            // Model coordinates are in sixteenths of a block, so dividing the body pivot by 16
            // moves to it without applying the body's rotation.
            pose.translate(body.x / 16.0F, body.y / 16.0F, body.z / 16.0F);
            // 0x80FFFFFF is a white tint at half alpha, drawn with a translucent emissive render
            // type.
            collector.submitModelPart(bubble, pose, RenderTypes.entityTranslucentEmissive(SHIELD_TEXTURE),
                    light, OverlayTexture.NO_OVERLAY, null, 0x80FFFFFF, null);
            pose.popPose();
        }
    }

    private void translateToBody(PoseStack pose) {
        this.getParentModel().root().translateAndRotate(pose);
        this.getParentModel().body.translateAndRotate(pose);
    }

    private void submitGlove(PoseStack pose, SubmitNodeCollector collector, int light, AvatarRenderState state,
            ItemStackRenderState item, HumanoidArm arm) {
        if (item.isEmpty()) {
            return;
        }
        pose.pushPose();
        this.getParentModel().translateToHand(state, arm, pose);
        pose.mulPose(Axis.XP.rotationDegrees(-90.0F));
        pose.mulPose(Axis.YP.rotationDegrees(180.0F));
        // Shifts one model pixel sideways, with the sign mirrored between the arms, then 0.125
        // along y and -0.625 along z in the rotated frame.
        pose.translate((arm == HumanoidArm.LEFT ? -1.0F : 1.0F) / 16.0F, 0.125F, -0.625F);
        item.submit(pose, collector, light, OverlayTexture.NO_OVERLAY, state.outlineColor);
        pose.popPose();
    }

    /**
     * Snapshot built by extract: four item render states, any of which may be empty, plus flags
     * for the absorber, heart, shield and whether the chest slot holds anything.
     */
    public record Accessories(ItemStackRenderState right, ItemStackRenderState left,
                              ItemStackRenderState back, ItemStackRenderState head,
                              boolean absorber, boolean heart, boolean shield, boolean chestArmor) {
    }
}
